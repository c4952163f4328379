package continuations;

/**
 * The point a suspended collection resumes from.
 */
public interface Resumable {
}
