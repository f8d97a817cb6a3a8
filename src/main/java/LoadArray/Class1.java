package LoadArray;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Class1 class wraps the compiled MATLAB function <code>LoadArray</code> into a Java class.
 *
 * The {@link #dispose()} method <b>must</b> be called on a Class1 instance when it
 * is no longer needed to ensure that native resources allocated by this class
 * are properly freed, and the lifetime of the instance is handled by the
 * programmer.
 */
public class Class1 extends MWComponentInstance<Class1> implements Class1Remote
{
    /**
     * Tracks all instances of Class1 in order to support
     * {@link #disposeAllInstances()}.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /** Signature of the compiled <code>LoadArray</code> function. */
    private static final MWFunctionSignature sLoadArraySignature =
        new MWFunctionSignature(/* max outputs = */      2,
                                /* has varargout = */    false,
                                /* function name = */    "LoadArray",
                                                         0,
                                                         false);

    private Class1(final MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(Class1.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the Class1 class.
     */
    public Class1() throws MWException
    {
        this(LoadArrayMCRFactory.newInstance());
    }
    
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves as both the CTF source and the extraction target.
        return new MWComponentOptions(new MWCtfExtractLocation(path), 
                                      new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructs a new instance of the Class1 class using the CTF archive
     * found at the given path, which is also used as the extraction location.
     * @param path Path to the CTF. 
     */
    public Class1(String path) throws MWException
    {
        this(LoadArrayMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    /**
     * Constructs a new instance of the Class1 class. Use this
     * constructor to specify the options required to instantiate this component.  
     * @param options Options specified for the mclcomponentinstance  
     */
    public Class1(MWComponentOptions options) throws MWException
    {
        this(LoadArrayMCRFactory.newInstance(options));
    }

    /** Frees native resources associated with this object */
    @Override
    public void dispose()
    {
        // The instance is removed from the registry even when native disposal throws, so a failed
        // dispose never leaves a stale entry for disposeAllInstances to revisit.
        try {
            super.dispose();
        } finally {
            synchronized(Class1.class) {
                sInstances.remove(this);
            }
        }
    }

    /** Runs the <code>LoadArray</code> function as a standalone program. */
    public static void main(String[] args) {
        try {
            MWMCR mcr = LoadArrayMCRFactory.newInstance();
            mcr.runMain( sLoadArraySignature, args);
            // The runtime is not disposed if runMain throws; the error is only printed and main
            // returns normally.
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Disposes of all Class1 instances.
     */
    public static void disposeAllInstances()
    {
        synchronized(Class1.class) {
            // Each dispose call here removes its instance from sInstances, so a copy is iterated.
            for (Disposable i : sInstances.toArray(new Disposable[0])) {
                i.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>LoadArray</code>
     * MATLAB function where the user must specify all input and output arguments.
     * 
     * @param lhs List to receive the outputs of the compiled MATLAB code.
     * @param rhs List containing the inputs to the compiled MATLAB code.
     */
    public void LoadArray( List lhs,  List rhs) throws MWException
    {
        fMCR.invoke( lhs,  rhs, sLoadArraySignature);
    }
    /**
     * Provides a way for the user to pass an array of inputs or an array
     * to store the outputs.
     * 
     * @param lhs Array to receive the outputs of the compiled MATLAB code.
     * @param rhs Array containing the inputs to the compiled MATLAB code.
     */
    public void LoadArray( Object[] lhs,  Object[] rhs) throws MWException
    {
        // The arrays are wrapped as fixed-size list views backed by them, so outputs written to
        // the lhs list land in the caller's array; lhs must already have one slot per wanted
        // output.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sLoadArraySignature);
    }

    /**
     * Provides the standard interface for calling the <code>LoadArray</code>
     * MATLAB function.
     * 
     * @param nargout Number of outputs to return
     * @param rhs The inputs to the MATLAB function
     * @return Array of length nargout containing the function outputs. Outputs are
     * returned in the same order in which they are returned by the MATLAB
     * function.
     */
    public Object[] LoadArray(int nargout, Object... rhs) throws MWException
    {
        // One slot per requested output; nargout 0 gives an empty array and no outputs, and a
        // negative nargout throws NegativeArraySizeException.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sLoadArraySignature),
                    sLoadArraySignature);
        return lhs;
    }

}
