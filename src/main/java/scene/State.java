package scene;

/**
 * Parameter type of the atomic-update hooks declared abstract in com.bumptech.glide.e_2. It has no
 * members of its own.
 */
public class State {
}
