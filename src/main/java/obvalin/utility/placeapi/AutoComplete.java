package obvalin.utility.placeapi;

/**
 * Response of the place search service; the SDK reads nothing from it yet.
 */
public class AutoComplete {
}
