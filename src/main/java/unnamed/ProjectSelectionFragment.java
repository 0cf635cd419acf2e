/*
 * Lets the user pick or create a project to upload files into. loadData checks storage permission,
 * then fetches projects, which ProjectListSubscriber shows; tapping a project opens
 * CollectionSelectionFragment. Creating a project runs the name dialog (request 3001), then the
 * project chain, then ProjectSelectSubscriber, which opens UploadDialogFragment (request 3003).
 * That dialog's result uploads the returned URIs and moves on to ProjectNamingFragment. The
 * project and file fields hold the furthest step reached, so a permission grant (request 30) can
 * resume there.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.apps.improv.main.activity.UploadActivity;

import java.util.ArrayList;

public final class ProjectSelectionFragment extends BaseListFragment<ProjectWrapper> {

    @Override
    public final void onActivityResult(int requestCode, int requestCode2, Intent data) {
        // Either request is handled only with a result of -1. Any other result or request code
        // goes on to the superclass.
        switch (requestCode) {
            case 3001:
                if (requestCode2 == -1) {
                    // The same one-element arrays are given to each mapper in the chain. Its
                    // result is the FileWrapper that ProjectSelectSubscriber stores and shows.
                    String name = data.getStringExtra("EXTRA_NAME");
                    final Project2[] proj = new Project2[1];
                    final EntryMessage[] message = new EntryMessage[1];
                    DeferredResult collectionProducer = appConfig.findProject(name, PermissionLevel.FORBIDDEN)
                            .flatMap(new CollectionSetupMapper(this, proj))
                            .flatMap(new ItemMapper(this, message, proj, null))
                            .flatMap(new ItemMapper(this, message, proj))
                            .observeOn(ThreadSchedulers.mainThread());
                    ProjectSelectSubscriber subscriber = new ProjectSelectSubscriber(this);
                    collectionProducer.subscribe(subscriber);
                    addDisposable(subscriber);

                    return;
                }

                break;
            case 3003:
                if (requestCode2 == -1) {
                    HostActivity hostActivity = getHostActivity();
                    // The URIs come from UploadDialogFragment.finishWithUris. Outside an
                    // UploadActivity nothing is uploaded and the screen stays here, but the result
                    // is still consumed.
                    if (hostActivity instanceof UploadActivity) {
                        ((UploadActivity) hostActivity).uploadFiles(project, getFileInfo(), data.getParcelableArrayListExtra("UPLOAD_TARGETS"), false);
                        new Bundle().putBoolean("ARG_PROMPT_TO_NAME_NEW_COLLECTION", true);
                        ProjectWrapper project = this.project;
                        FileWrapper file = this.file;
                        // ProjectNamingFragment gets the current project and file plus the prompt
                        // argument. It replaces this fragment in upload_container and adds a back
                        // stack entry.
                        ProjectNamingFragment fragment = new ProjectNamingFragment();
                        fragment.project = project;
                        fragment.file = file;
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("ARG_PROMPT_TO_NAME_NEW_COLLECTION", true);
                        fragment.setArguments(bundle2);
                        FragmentManager supportFragmentManager = getHostActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.upload_container, fragment, ProjectNamingFragment.class.getSimpleName());
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }

                    return;
                }

                break;
        }
        super.onActivityResult(requestCode, requestCode2, data);
    }

    @Override
    public final void onPermissionResult(int requestCode, int[] grantResults) {
        // 30 is the request code that loadData uses when it asks for storage permission.
        if (requestCode == 30) {
            if (PermissionUtils.allGranted(grantResults)) {
                // On grant, this resumes at the furthest step reached: the file dialog, then the
                // project detail, then a plain list load. On denial, the list shows the load error,
                // whose Retry asks again.
                if (file == null) {
                    if (project == null) {
                        loadData();
                        return;
                    } else {
                        showDetail(project);
                        return;
                    }
                }
                showDetail(file);
                return;
            }

            showLoadError(null, R.string.error_loading_projects);
        }
    }

    /**
     * Only the two item types do anything. item.getClass() and arguments.getClass() throw a
     * NullPointerException on null. The collection screen gets this fragment's arguments
     * unchanged, and the file branch reads its UPLOAD_TARGETS list from them.
     */
    protected final void showDetail(BaseItem baseItem) {
        Bundle arguments = this.arguments;
        if (baseItem instanceof ProjectWrapper) {
            ProjectWrapper item = (ProjectWrapper) baseItem;

            FragmentManager supportFragmentManager = getHostActivity().getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            CollectionSelectionFragment uploadFragment = new CollectionSelectionFragment();
            item.getClass();
            uploadFragment.project = item;
            arguments.getClass();
            uploadFragment.setArguments(arguments);
            transaction.replace(R.id.upload_container, uploadFragment, CollectionSelectionFragment.class.getSimpleName());
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (baseItem instanceof FileWrapper) {
            ArrayList<Uri> fileInfo = arguments.getParcelableArrayList("UPLOAD_TARGETS");
            // The dialog targets this fragment with request 3003, so its finished URIs come back
            // through onActivityResult.
            UploadDialogFragment dialogFragment = UploadDialogFragment.newInstance(this, fileInfo);
            dialogFragment.show(getFragmentManager(), UploadDialogFragment.class.getSimpleName());
        }
    }

    @Override
    protected final void setupToolbar() {
        ActionBarTitleHelper.setTitle(this, getString(R.string.choose_project_title));
        ActionBarWrapper actionBarWrapper = ((HostActivity) getHostActivity()).getActionBarWrapper();

        // The toolbar icon is set only when the host provides an action bar wrapper.
        if (actionBarWrapper != null) {
            actionBarWrapper.setIcon(R.drawable.ic_upload_toolbar_logo);
        }
    }

    @Override
    protected final PagedItemsAdapter<ProjectWrapper> createAdapter() {
        return new ProjectAdapter(this);
    }

    @Override
    protected final void loadData() {

        // The pending flag turns any call made during a running load into a no-op. A permission
        // request resets the flag at once, so the grant in onPermissionResult can call loadData
        // again.
        if (!pending.getAndSet(true)) {
            startTimer(TraceSections.PROJECT_SELECTION_LOADING);
            showLoading();
            if (!PermissionUtils.hasPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                PermissionUtils.requestPermissions(this, getString(R.string.permission_storage_rationale), 30, "android.permission.WRITE_EXTERNAL_STORAGE");
                pending.set(false);
            } else {
                // Results arrive on the main thread, where ProjectListSubscriber fills the list.
                // The subscriber is registered with addDisposable.
                DeferredResult fetch = appConfig.uploadWithTimeout(null, new RoleFilter<>((byte[]) null), SortOrder.DISPLAY_NAME, 1000, 90000L)
                        .observeOn(ThreadSchedulers.mainThread())
                        .unsubscribeOn(ThreadSchedulers.mainThread())
                        .doFinally(new ReloadCompleteCallback(this));
                ProjectListSubscriber subscriber = new ProjectListSubscriber(this);
                fetch.subscribe(subscriber);
                addDisposable(subscriber);
            }
        }
    }

    @Override
    protected final void onAddClicked() {
        String title = getString(R.string.new_project_title);
        NameInputDialogFragment nameInputDialogFragment = NameInputDialogFragment.newInstance(title, getResources());
        // Request code 3001 routes the entered name to onActivityResult.
        nameInputDialogFragment.setTargetFragment(this, 3001);
        nameInputDialogFragment.show(getFragmentManager(), "project_name_dialog");
    }

    @Override
    protected final View getContentView() {
        return recyclerView;
    }

    @Override
    protected final int getEmptyTextRes() {
        return R.string.empty_owned_projects;
    }

    @Override
    protected final int getEmptyIconRes() {
        return R.drawable.empty_projects_illustration;
    }

    @Override
    public final Tag getTimerEvent() {
        return TraceSections.PROJECT_SELECTION_ON_CREATE;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Publishes an event naming this screen on every resume.
        publishEvent("upload_project_selection", "ProjectSelectionFragment");
    }
}
