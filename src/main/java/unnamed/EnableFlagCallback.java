/*
 * Project counterpart of DeleteCollectionCallback, picked by constructor. Kind 0 takes a Throwable
 * and, without logging it, sets pendingDeletion back to true before emitting the project. Kind 1
 * takes a FileList response and emits the project as it is.
 */
package unnamed;

final class EnableFlagCallback implements Function2
{
    private final int kind;
    private final Project account;

    public EnableFlagCallback(Project account)
        {
            kind = 0;
            this.account = account;
        }

    public EnableFlagCallback(Project account, byte[] unused)
        {
            kind = 1;
            this.account = account;
        }

    @Override
    public final Object apply(Object value)
    {
        switch (kind) {
            case 0: {
                Project project = account;
                Throwable error = (Throwable)value;
                String tag = ProjectApiClient.TAG;
                project.pendingDeletion = true;
                return DeferredResult.just(project);
            }
            default: {
                Project project = account;
                FileList response = (FileList)value;
                String tag = ProjectApiClient.TAG;
                return DeferredResult.just(project);
            }
        }
    }
}
