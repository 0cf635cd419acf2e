package unnamed;

/** A database's own schema steps, called by the open helper at create, open and upgrade. */
public abstract class Delegate {
    public final int version;

    public Delegate(int version) {
        this.version = version;
    }

    public abstract void createAllTables(ady db);

    public abstract void dropAllTables(ady db);

    /** Called after createAllTables on a new database. */
    public abstract void f();

    public abstract void onOpen(ady db);

    public abstract void onPreMigrate(ady db);

    public abstract ValidationResult onValidateSchema(ady db);
}
