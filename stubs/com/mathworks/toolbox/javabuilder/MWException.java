/* Stand-in for the runtime library (see README): the error of a component's calls. It is a RemoteException, so
 * that a component's methods also serve its remote interface. */
package com.mathworks.toolbox.javabuilder;

import java.rmi.RemoteException;

public class MWException extends RemoteException
{
    public MWException(String message)
    {
        super(message);
    }
}
