// Stands in for a Play services task completion listener: a holds the listener until it is
// cleared, b the task whose lock c guards it.
package unnamed;

public final class clp {
    public Object a;
    public final Guard b;

    public clp(Object listener, Guard task) {
        this.a = listener;
        this.b = task;
    }

    public static final class Guard {
        public final Object c = new Object();
    }
}
