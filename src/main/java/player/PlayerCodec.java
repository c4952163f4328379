package player;

/**
 * The video player's message codec.
 */
public enum PlayerCodec {
    INSTANCE
}
