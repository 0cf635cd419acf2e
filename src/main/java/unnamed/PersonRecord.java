/*
 * Mutable person record; status is a boxed Integer, so it may be null.
 */
package unnamed;

public final class PersonRecord {
    public String personId;
    public Person person;
    public Integer status;
}
