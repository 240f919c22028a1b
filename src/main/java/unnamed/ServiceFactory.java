/*
 * Creates a new TaskRunner on each get around the TaskExecutor from the provider.
 */
package unnamed;

public final class ServiceFactory
  implements InstanceFactory
{
  public final InstanceProvider<TaskExecutor> provider;
  
  public ServiceFactory(InstanceProvider<TaskExecutor> provider)
  {
    this.provider = provider;
  }
  
  @Override
  public final Object get()
  {
    return new TaskRunner(provider.get());
  }
}
