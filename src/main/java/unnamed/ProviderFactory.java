/*
 * Binding factory whose get builds a new ContextTask each time. It pairs the executor and context
 * that its two providers return at that moment, not at construction.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements BindingFactory {
    public final InstanceProvider<TaskExecutor> executorProvider;
    public final InstanceProvider<Context> contextProvider;

    public ProviderFactory(final InstanceProvider<TaskExecutor> executorProvider, final InstanceProvider<Context> contextProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new ContextTask(this.executorProvider.get(), this.contextProvider.get());
    }
}
