/*
 * Stand-in for ItemNotFoundException of Tray (net.grandcentrix.tray), which the registry does not
 * serve. Thrown by the getters without a default when the key holds no value.
 */
package net.grandcentrix.tray.core;

public class ItemNotFoundException extends Exception {

    public ItemNotFoundException(String message) {
        super(message);
    }
}
