// Stand-in for the key of a Phenotype flag registration.
package unnamed;

/** A flag registration key: config package and account. */
public final class RegistrationKey {
    public final Object packageName;
    public final String account;

    private RegistrationKey(Object packageName, String account) {
        this.packageName = packageName;
        this.account = account;
    }

    public static RegistrationKey create(Object packageName, String account) {
        return new RegistrationKey(packageName, account);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RegistrationKey)) {
            return false;
        }
        RegistrationKey key = (RegistrationKey) other;
        return java.util.Objects.equals(packageName, key.packageName) && java.util.Objects.equals(account, key.account);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(packageName, account);
    }
}
