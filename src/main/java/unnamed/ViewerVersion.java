/*
 * Lists two viewer version constants: CURRENT_VERSION and OTHER_VERSION.
 */
package unnamed;

public enum ViewerVersion
{
    CURRENT_VERSION,
    OTHER_VERSION
}
