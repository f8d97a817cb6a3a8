/* Stand-in for the runtime library (see README): a component instance callable through RMI. */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

public interface Poolable extends Remote
{
}
