// Stand-in for the Flutter engine's text input target: its type and client id, as
// MultiTypeHolder.startInput sets them.
package io.flutter.plugin.editing;

public final class InputTarget {
    public final int type;
    public final int clientId;

    public InputTarget(int type, int clientId) {
        this.type = type;
        this.clientId = clientId;
    }
}
