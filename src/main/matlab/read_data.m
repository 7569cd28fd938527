function [d1, d2, d3, d4, d5, d6] = read_data(f1, f2, f3, f4, f5, f6)
% READ_DATA Reads up to six delimited numeric text files (commas or spaces).
%   dk is the matrix in file fk, [] for outputs past the files given.
%   Called with no outputs, as the component's main, it displays each matrix.
d = {[], [], [], [], [], []};
if nargin > 0, d{1} = dlmread(f1); end
if nargin > 1, d{2} = dlmread(f2); end
if nargin > 2, d{3} = dlmread(f3); end
if nargin > 3, d{4} = dlmread(f4); end
if nargin > 4, d{5} = dlmread(f5); end
if nargin > 5, d{6} = dlmread(f6); end
if nargout == 0
    for k = 1:nargin
        disp(d{k});
    end
end
[d1, d2, d3, d4, d5, d6] = d{:};
