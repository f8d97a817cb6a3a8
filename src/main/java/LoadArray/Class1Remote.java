package LoadArray;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Provides the remote interface for the Class1 class.
 */
public interface Class1Remote extends Poolable
{
    /**
     * Frees native resources associated with this object
     * @exception RemoteException An error has occurred during the function call.
     */
    void dispose() throws RemoteException;
    
    /**
     * Calls the <code>LoadArray</code> MATLAB function.
     *
     * @param nargout Number of outputs to return
     * @param rhs The inputs to the MATLAB function
     * @return Array of length nargout containing the function outputs.
     */
    Object[] LoadArray(int nargout, Object... rhs) throws RemoteException;
    
}
