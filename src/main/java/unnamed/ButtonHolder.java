package unnamed;

public final class ButtonHolder {
    public Object owner;

    public ButtonHolder(Object owner) {
        this.owner = owner;
    }

    public ButtonHolder(Object owner, Object unused) {
        this.owner = owner;
    }
}
