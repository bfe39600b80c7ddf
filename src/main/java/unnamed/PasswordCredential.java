/*
 * Builds a password credential entry. The public constructor reads the auto-select flag from the
 * credential data's bundle and delegates to the private constructor. That constructor passes the
 * password type string, the data and the username to CredentialEntry, stores the fields, and then
 * rejects an empty username.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

/**
 * A {@link CredentialEntry} that represents a password credential.
 */
public final class PasswordCredential extends CredentialEntry {
  public final String username;
  public final CharSequence password;
  public final String extra;
  public final PendingIntent pendingIntent;
  public final Icon icon;
  public final boolean autoSelectAllowed;

  /**
   * @throws IllegalArgumentException If {@code username} is empty.
   */
  public PasswordCredential(
      String username,
      String password,
      String displayName,
      PendingIntent pendingIntent,
      Icon icon,
      CredentialData credentialExtras
  ) {
    // credentialExtras must not be null because its bundle is read here. Bundle.getBoolean returns
    // false when the key is missing, so auto-select defaults to off.
    this(
        username,
        password,
        displayName,
        pendingIntent,
        icon,
        credentialExtras,
        credentialExtras.bundle
                .getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED"));
  }

  private PasswordCredential(
      String username,
      String password,
      String displayName,
      PendingIntent pendingIntent,
      Icon icon,
      CredentialData credentialData,
      boolean autoSelectAllowed) {
    super("android.credentials.TYPE_PASSWORD_CREDENTIAL", credentialData,
        username);
    // Calling getClass makes a null icon fail at once with a NullPointerException.
    icon.getClass();
    this.username = username;
    this.password = password;
    // The display name is kept in the field named extra.
    this.extra = displayName;
    this.pendingIntent = pendingIntent;
    this.icon = icon;
    this.autoSelectAllowed = autoSelectAllowed;
      // The check runs after the super call and the field stores. If ErrorReporter.fail returns,
      // throw null raises a NullPointerException, so construction never finishes with an empty
      // username.
      if (username.length() <= 0) {
          ErrorReporter.fail("username must not be empty");
          throw null;
      }
  }
}
