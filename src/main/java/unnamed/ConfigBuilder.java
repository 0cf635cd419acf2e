/*
 * Collects the settings for an ExpressSignInConfig. Each object setter rejects null at once with a
 * NullPointerException naming the property, and build checks that all six were set. allowRings is
 * kept boxed so that an unset value can be told apart from false.
 */
package unnamed;

/** Builder for ExpressSignInConfig. */
public final class ConfigBuilder<AccountT> {
  private AvatarImageLoader avatarImageLoader;
  private AccountImageConfig accountConverter;
  private AccountsModel accountsModel;
  private Class accountClass;
  private Boolean allowRings;
  private ExpressSignInEventLogger eventLogger;

  /**
   * missing gathers each unset property name with a leading space. Example: with accountsModel and
   * allowRings unset it becomes " accountsModel allowRings", and the message reads "Missing
   * required properties: accountsModel allowRings".
   */
  public final ExpressSignInConfig build() {
    String missing = "";
    if (avatarImageLoader == null) {
      missing += " avatarImageLoader";
    }
    if (accountConverter == null) {
      missing += " accountConverter";
    }
    if (accountsModel == null) {
      missing += " accountsModel";
    }
    if (accountClass == null) {
      missing += " accountClass";
    }
    if (allowRings == null) {
      missing += " allowRings";
    }
    if (eventLogger == null) {
      // The unset event logger is reported as oneGoogleEventLogger, the same name its setter uses.
      missing += " oneGoogleEventLogger";
    }
    // Any unset property throws here, so the config never receives a null for one of these six
    // values from this builder.
    if (!missing.isEmpty()) {
      throw new IllegalStateException(
          missing.length() != 0 ? "Missing required properties:".concat(missing) : new String("Missing required properties:"));
    }
    return new ExpressSignInConfig<>(avatarImageLoader, accountConverter, accountsModel, accountClass, allowRings.booleanValue(), eventLogger, null, null);
  }

  public final void setAccountClass(Class cls) {
    if (cls == null) {
      throw new NullPointerException("Null accountClass");
    }
    accountClass = cls;
  }

  public final void setAccountsModel(AccountsModel accountsModel) {
    if (accountsModel == null) {
      throw new NullPointerException("Null accountsModel");
    }
    this.accountsModel = accountsModel;
  }

  /**
   * Boxing here marks allowRings as set even when the value is false.
   */
  public final void setAllowRings(boolean bool) {
    allowRings = Boolean.valueOf(bool);
  }

  public final void setAvatarImageLoader(AvatarImageLoader avatarImageLoader2) {
    if (avatarImageLoader2 == null) {
      throw new NullPointerException("Null avatarImageLoader");
    }
    avatarImageLoader = avatarImageLoader2;
  }

  public final void setEventLogger(ExpressSignInEventLogger expressSignInEventLogger) {
    if (expressSignInEventLogger == null) {
      throw new NullPointerException("Null oneGoogleEventLogger");
    }
    eventLogger = expressSignInEventLogger;
  }

  public final void setAccountConverter(AccountImageConfig accountConverter) {
    if (accountConverter == null) {
      throw new NullPointerException("Null accountConverter");
    }
    this.accountConverter = accountConverter;
  }
}
