package callback;

/**
 * Stand-in for the crop library's load callback (SimpleCropView's LoadCallback, which is not
 * served). CropImageView.load hands it back through crop.CropRequest once the picture is set.
 */
public interface Dispatchable {
}
