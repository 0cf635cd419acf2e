/*
 * Pushes a changed value into a MediaPlayerControlView, calling setVolume, setPosition or
 * updateCheckedState depending on a kind fixed by which constructor was used. The marker arrays
 * are never read; only their static type picks the constructor, and so the kind. With a null
 * marker, a cast is needed to choose the overload.
 */
package unnamed;

import com.google.android.apps.improv.exoplayer.MediaPlayerControlView;

public final class ViewSetterConsumer implements ValueChangeListener {
    private final int kind;
    private final MediaPlayerControlView view;

    @Override
    public final void onValueChanged(Object oldValue, Object newValue) {
        // Volume: kinds 0, 3, 6, 9. Position: kinds 1, 5, 8 and default. Checked state: kinds 2,
        // 4, 7, 10. newValue must be an Integer for the first two groups and a Boolean for the
        // last, or the cast throws ClassCastException.
        switch (this.kind) {
            // Only kind 11, from the boolean[][] constructor, reaches default.
            default: {
                MediaPlayerControlView controlView = this.view;
                Integer previous = (Integer) oldValue;
                controlView.setPosition((Integer) newValue);
                break;
            }
            case 0: {
                MediaPlayerControlView controlView = this.view;
                Integer previous = (Integer) oldValue;
                controlView.setVolume((Integer) newValue);
                break;
            }
            case 1: {
                MediaPlayerControlView controlView = this.view;
                Integer previous = (Integer) oldValue;
                controlView.setPosition((Integer) newValue);
                break;
            }
            case 2:
                this.view.updateCheckedState((Boolean) newValue);
                break;
            case 3: {
                MediaPlayerControlView controlView = this.view;
                Integer previous = (Integer) oldValue;
                controlView.setVolume((Integer) newValue);
                break;
            }
            case 4:
                this.view.updateCheckedState((Boolean) newValue);
                break;
            case 5: {
                MediaPlayerControlView controlView = this.view;
                Integer previous = (Integer) oldValue;
                controlView.setPosition((Integer) newValue);
                break;
            }
            case 6: {
                MediaPlayerControlView controlView = this.view;
                Integer previous = (Integer) oldValue;
                controlView.setVolume((Integer) newValue);
                break;
            }
            case 7:
                this.view.updateCheckedState((Boolean) newValue);
                break;
            case 8: {
                MediaPlayerControlView controlView = this.view;
                Integer previous = (Integer) oldValue;
                controlView.setPosition((Integer) newValue);
                break;
            }
            case 9: {
                MediaPlayerControlView controlView = this.view;
                Integer previous = (Integer) oldValue;
                controlView.setVolume((Integer) newValue);
                break;
            }
            case 10:
                this.view.updateCheckedState((Boolean) newValue);
                break;
        }

    }

    /**
     * Kind 0, so changes go to setVolume.
     */
    public ViewSetterConsumer(MediaPlayerControlView view) {
        this.kind = 0;
        this.view = view;
    }

    /**
     * Kind 1: setPosition.
     */
    public ViewSetterConsumer(MediaPlayerControlView view, byte[] marker) {
        this.kind = 1;
        this.view = view;
    }

    /**
     * Kind 2: updateCheckedState, so newValue must be a Boolean.
     */
    public ViewSetterConsumer(MediaPlayerControlView view, char[] marker) {
        this.kind = 2;
        this.view = view;
    }

    /**
     * Kind 6: for example, built with new float[0], a change to 50 calls setVolume(50).
     */
    public ViewSetterConsumer(MediaPlayerControlView view, float[] marker) {
        this.kind = 6;
        this.view = view;
    }

    /**
     * Kind 4: updateCheckedState.
     */
    public ViewSetterConsumer(MediaPlayerControlView view, int[] marker) {
        this.kind = 4;
        this.view = view;
    }

    /**
     * Kind 3: setVolume.
     */
    public ViewSetterConsumer(MediaPlayerControlView view, short[] marker) {
        this.kind = 3;
        this.view = view;
    }

    /**
     * Kind 5: setPosition.
     */
    public ViewSetterConsumer(MediaPlayerControlView view, boolean[] marker) {
        this.kind = 5;
        this.view = view;
    }

    /**
     * Kind 7: updateCheckedState.
     */
    public ViewSetterConsumer(MediaPlayerControlView view, byte[][] marker) {
        this.kind = 7;
        this.view = view;
    }

    /**
     * Kind 8: setPosition.
     */
    public ViewSetterConsumer(MediaPlayerControlView view, char[][] marker) {
        this.kind = 8;
        this.view = view;
    }

    /**
     * Kind 10: updateCheckedState.
     */
    public ViewSetterConsumer(MediaPlayerControlView view, int[][] marker) {
        this.kind = 10;
        this.view = view;
    }

    /**
     * Kind 9: setVolume.
     */
    public ViewSetterConsumer(MediaPlayerControlView view, short[][] marker) {
        this.kind = 9;
        this.view = view;
    }

    /**
     * Kind 11 has no case of its own, so the default setPosition handles it.
     */
    public ViewSetterConsumer(MediaPlayerControlView view, boolean[][] marker) {
        this.kind = 11;
        this.view = view;
    }
}
