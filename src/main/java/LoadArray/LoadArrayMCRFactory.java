package LoadArray;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The LoadArrayMCRFactory creates MCR instances for the LoadArray component.
 * The Class1 class uses the factory for all its class allocations.
 *
 * @see MWMCR
 * @see MWComponentOptions
 */

public class LoadArrayMCRFactory
{

    private static final String sComponentId = "LoadArray_ACB2C6C5A00EDCA5E915C6E686D1E10D";
    
    private static final String sComponentName = "LoadArray";
    
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, 
                               new MWCtfClassLoaderSource(LoadArrayMCRFactory.class)
                               );
   
    private LoadArrayMCRFactory()
    {
        // Never called.
    }
		  
	/**
	 * Returns an instance of an MCR with configuration defined by the MWComponentOptions instance.
	 * If no CTF source is set, the default class loader source is used.
	 * @param componentOptions Encapsulates options related to the mclcomponentinstance
	 */
	public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
	{
        // A caller's options without a CTF source are copied before the default source is set, so
        // the caller's object is never modified and the shared defaults stay untouched.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
	    // Every runtime for this component is created with the same name, id and the fixed int
	    // array, whatever options are passed.
	    return MWMCR.newInstance( 
            componentOptions, LoadArrayMCRFactory.class, sComponentName, 
            sComponentId,
            new int[]{9,3,0}
        );
	}
	
	public static MWMCR newInstance() throws MWException
	{
	    // The defaults already carry a CTF source, so the copy branch above is skipped for this
	    // call.
	    return newInstance(sDefaultComponentOptions);
	}
}
