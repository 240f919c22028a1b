/*
 * Creates a new NamedService on each get, passing the context and service name read from the two
 * providers at that moment.
 */
package unnamed;

import android.content.Context;

public final class NamedServiceFactory
  implements InstanceFactory
{
  public final InstanceProvider<Context> context;
  public final InstanceProvider<String> serviceName;
  
  public NamedServiceFactory(InstanceProvider<Context> context, InstanceProvider<String> serviceName)
  {
    this.context = context;
    this.serviceName = serviceName;
  }
  
  @Override
  public final Object get()
  {
    return new NamedService(context.get(), serviceName.get());
  }
}
