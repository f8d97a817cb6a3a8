/* Stand-in for the runtime library (see README): where a component's archive is read from. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public abstract class MWCtfSource
{
    /** Opens the archive <code>componentName.ctf</code>. */
    public abstract InputStream open(String componentName) throws IOException;
}
