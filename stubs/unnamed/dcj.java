// Stands in for gson's ReflectionAccessFilter as the merged helper sees it: a() is the filter's
// verdict, 1 allow, 2 indecisive, 3 block inaccessible, 4 block all.
package unnamed;

public interface dcj {
    int a();
}
