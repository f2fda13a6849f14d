/*
 * Wraps one ImageNavigator in a final field that only the constructor sets.
 */
package app.imgedit.nav;

public final class NavigatorHolder
{
    public final ImageNavigator navigator;

    public NavigatorHolder(ImageNavigator imageNavigator)
    {
        this.navigator = imageNavigator;
    }
}
