package app.animation;

/**
 * Applies a frame number to an owning drawable: kind 0 sets the frame, 1 sets the maximum frame,
 * and any other value sets the minimum frame.
 */
public final class FrameTask implements PendingTask {
    public final int frame;
    public final int kind;
    public final AnimationDrawable owner;

    /**
     * The argument order is frame first and then kind.
     */
    public FrameTask(AnimationDrawable animationDrawable, int i, int i2) {
        this.kind = i2;
        this.owner = animationDrawable;
        this.frame = i;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int i = this.frame;
        AnimationDrawable animationDrawable = this.owner;
        switch (kind) {
            case 0:
                animationDrawable.setFrame(i);
                break;
            case 1:
                animationDrawable.setMaxFrame(i);
                break;
            default:
                animationDrawable.setMinFrame(i);
                break;
        }
    }
}
