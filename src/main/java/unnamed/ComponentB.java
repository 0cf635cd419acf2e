package unnamed;

/** The setup of a people-suggestion session: who asks, from which app, for what. */
public interface ComponentB {
    String getKey();

    int getType();

    String getAccount();

    int getApplication();

    ContactType getContactType();
}
