/* Stand-in for the runtime library (see README): a compiled function's name and argument limits. */
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    final int fMaxOutputs;
    final boolean fVarargout;
    final String fName;
    final int fMaxInputs;
    final boolean fVarargin;

    public MWFunctionSignature(int maxOutputs, boolean varargout, String name, int maxInputs, boolean varargin)
    {
        fMaxOutputs = maxOutputs;
        fVarargout = varargout;
        fName = name;
        fMaxInputs = maxInputs;
        fVarargin = varargin;
    }
}
