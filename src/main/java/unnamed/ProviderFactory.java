package unnamed;

import android.content.Context;

public final class ProviderFactory implements BindingFactory {
    public final InstanceProvider<TaskExecutor> contextProvider;
    public final InstanceProvider<Context> configProvider;

    public ProviderFactory(final InstanceProvider<TaskExecutor> contextProvider, final InstanceProvider<Context> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    /**
     * Creates a new ContextTask on every call; both inputs are read from their providers at call
     * time, not at construction.
     */
    @Override
    public final Object get() {
        return new ContextTask(this.contextProvider.get(), this.configProvider.get());
    }
}
