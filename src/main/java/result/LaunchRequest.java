package result;

/**
 * What the image picker is asked for; action is the kind of media.
 */
public final class LaunchRequest {
    public Object action;
}
