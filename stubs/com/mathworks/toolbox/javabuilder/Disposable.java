/* Stand-in for the runtime library (see README): an object whose resources dispose() frees. */
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
