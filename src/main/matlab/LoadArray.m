function [A, sz] = LoadArray()
%LOADARRAY Load the numeric array kept in array.txt beside this file.
%   [A, SZ] = LOADARRAY() returns the array and its size. Called with no
%   outputs, as the standalone program calls it, it displays the array.
A = load(fullfile(fileparts(mfilename('fullpath')), 'array.txt'));
sz = size(A);
if nargout == 0
  disp(A);
end
end
