/*
 * Shows a project's collaborators and, while selection is active, an invite panel where the user
 * picks contacts as chips, chooses whether new collaborators join as editors or viewers, and sends
 * the invitations. onCreateView restores or defaults the permission level and builds a
 * chip-selection widget seeded with one invite list made from the existing collaborators. It also
 * wires the invite row, add button and organization toggle to onClick. onViewCreated obtains the
 * ThreadViewModel that sendInvitations and the organization toggle call into. permissionLevel, the
 * selection flag, organizationViewable and the widget's chip state go into the saved-instance
 * Bundle and are read back when the fragment is recreated.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class CollaboratorsFragment extends BaseProjectFragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView.
     */
    private static final String NEW_COLLABORATOR_PERMISSION = "NEW_COLLABORATOR_PERMISSION";
    private static final String COLLABORATORS_EDITABLE = "COLLABORATORS_EDITABLE";
    private static final String ORGANIZATION_VIEWABLE = "ORGANIZATION_VIEWABLE";
    public static final String TAG = CollaboratorsFragment.class.getSimpleName();

    public ViewModelFactory viewModelFactory;
    public ContactSourceFactory dataLayerFactory;
    public ChipSession analyticsLogger;
    public ViewGroup chipContainer;
    public View inviteRow;
    public Switch collaboratorsEditableSwitch;
    public TextView toggleLabel;
    public boolean hasPendingChanges;

    private Switch permissionSwitch;

    /**
     * Permission given to newly invited people; onCreateView replaces this placeholder with EDITOR
     * or the saved value, and the popup menu switches it between EDITOR and VIEWER.
     */
    private PermissionLevel permissionLevel = PermissionLevel.PERMISSION_LEVEL_UNSPECIFIED;
    /**
     * Restored from the Bundle and used as the organization toggle's initial checked state and
     * summary text.
     */
    public boolean organizationViewable;

    /**
     * Stays null when onCreateView runs with selection inactive, which is why updateSendButton,
     * onRequestPermissionsResult, onSaveInstanceState and onDestroyView check it before use.
     */
    PeopleKitWidget peopleKitWidget;
    public ThreadViewModel viewModel;
    public CollaboratorsAdapter collaboratorsAdapter;
    /**
     * Only assigned when the view is built with selection active; until then updatePermissionIcon
     * returns early.
     */
    View addButton;

    public CollaboratorsFragment() {}

    /**
     * EDITOR gets the authors icon and description, and every other level, VIEWER included, gets
     * the visitors one; runs from onStart and after each popup menu choice.
     */
    private void updatePermissionIcon() {
        if (addButton == null) {
            return;
        }
        ImageView image = (ImageView) addButton.findViewById(R.id.fab_menu_button);
        image.setImageResource(permissionLevel == PermissionLevel.EDITOR
                ? R.drawable.ic_permission_authors_24
                : R.drawable.ic_permission_visitors_24);
        image.setContentDescription(permissionLevel == PermissionLevel.EDITOR
                ? getString(R.string.title_add_authors)
                : getString(R.string.title_add_visitors));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the saved number is mapped back through forNumber, with 2 used when the
        // key is absent; the saved flag goes through setSelectionState before the visibility below
        // is computed, so the invite controls come back in the same mode.
        if (savedInstanceState != null) {
            this.permissionLevel = PermissionLevel.forNumber(savedInstanceState.getInt(NEW_COLLABORATOR_PERMISSION, 2));
            setSelectionState(savedInstanceState.getBoolean(COLLABORATORS_EDITABLE));
            this.organizationViewable = savedInstanceState.getBoolean(ORGANIZATION_VIEWABLE);
        } else {
            // A fresh fragment invites new collaborators as editors by default.
            this.permissionLevel = PermissionLevel.EDITOR;
        }
        setEnterTransition(new FadeTransition());
        setExitTransition(new FadeTransition());
        // With overlap disabled, this fragment's enter fade waits for the outgoing fragment's exit
        // transition to finish.
        setAllowEnterTransitionOverlap(false);
        setAllowReturnTransitionOverlap(false);
        // The invite row, edit section and organization toggle share one visibility, shown only
        // while selection is active.
        int visibility;
        if (selectionActive) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        View view = inflater.inflate(R.layout.collaborators_view, container, false);
        setToolbar(view.findViewById(R.id.toolbarContainer));
        view.findViewById(R.id.save_edit_button).setOnClickListener(this);
        view.findViewById(R.id.invite_row).setVisibility(visibility);
        view.findViewById(R.id.collaborators_edit_section).setVisibility(visibility);
        view.findViewById(R.id.organization_viewable_toggle).setVisibility(visibility);

        HostActivity activity = getActivity();

        if (selectionActive) {
            // Builds exactly one invite list: an item for each existing collaborator, followed by
            // the invitation message, so toAdd always holds a single element.
            List<InviteList> toAdd = new ArrayList<>();

            List<Collaborator2> collaborators = project.collaborators;
            ProtoBuilder itemListBuilder = InviteList.DEFAULT_INSTANCE.createBuilder();
            Iterator<Collaborator2> iterator = collaborators.iterator();

            while (iterator.hasNext()) {
                Collaborator2 collaborator2 = iterator.next();
                // The item value is the collaborator's title when kindCase is 2, its email when
                // kindCase is 7, and the default info's email for any other case.
                String type = collaborator2.kindCase == 2 ? ((ProjectMetadata) collaborator2.kind).title : (collaborator2.kindCase == 7 ? (CollaboratorInfo) collaborator2.kind : CollaboratorInfo.DEFAULT_INSTANCE).email;

                ProtoBuilder person = ItemProto.DEFAULT_INSTANCE.createBuilder();
                // A builder that has already produced a built instance is copied before being
                // written, so objects returned by build() are not changed afterwards; the same
                // check precedes every write below.
                if (person.isBuilt) {
                    person.copyOnWriteInternal();
                    person.isBuilt = false;
                }
                ItemProto item = (ItemProto) person.instance;
                item.type = 1;
                // Bits 1 and 2 of presentFields mark type and value as set; getClass() throws
                // NullPointerException on a null value before it can be stored.
                int presentFields = item.presentFields |= 1;
                type.getClass();
                item.presentFields = presentFields | 2;
                item.value = type;

                if (itemListBuilder.isBuilt) {
                    itemListBuilder.copyOnWriteInternal();
                    itemListBuilder.isBuilt = false;
                }
                InviteList itemList = (InviteList) itemListBuilder.instance;
                ItemProto builtItem = (ItemProto) person.build();
                builtItem.getClass();
                itemList.ensureItemsMutable();
                itemList.items.add(builtItem);
            }

            String message = this.getString(R.string.invitation_message);
            if (itemListBuilder.isBuilt) {
                itemListBuilder.copyOnWriteInternal();
                itemListBuilder.isBuilt = false;
            }
            InviteList itemList = (InviteList) itemListBuilder.instance;
            message.getClass();
            itemList.presentFields |= 2;
            itemList.message = message;
            toAdd.add((InviteList) itemListBuilder.build());

            chipContainer = (ViewGroup) view.findViewById(R.id.recipient_chips);

            // The widget gets a one-thread executor, the signed-in account name, at most 32 chips,
            // the invite title, a send button kept out of the action bar, the invite list as
            // initial items, and savedInstanceState so it receives the chip state saved by
            // onSaveInstanceState.
            PeopleKitWidgetBuilder xauth = new PeopleKitWidgetBuilder();
            xauth.activity = getActivity();
            xauth.container = this.chipContainer;
            xauth.executor = Executors.newFixedThreadPool(1);
            String maxRecipients = session.getAccountName();
            String threadViewController = this.getString(R.string.invite_collaborators);
            ListSettingsBuilder contactInfoControllerFactory = new ListSettingsBuilder();
            contactInfoControllerFactory.accountName = maxRecipients;
            contactInfoControllerFactory.maxChips = 32;
            contactInfoControllerFactory.title = threadViewController;
            contactInfoControllerFactory.sendButtonInActionBar = false;
            contactInfoControllerFactory.contactType = ContactType.UNKNOWN;
            boolean dataLayerConfig = true;
            ActivityUtils.checkArgument(true, "sendButtonInActionBar and hideSendButton cannot both be set.");
            ListSettings contactSelectionWidget = new ListSettings(contactInfoControllerFactory);
            ActivityUtils.checkState(dataLayerConfig);
            xauth.settings = contactSelectionWidget;
            xauth.dataLayerFactory = dataLayerFactory;
            xauth.savedState = savedInstanceState;
            xauth.initialItems = toAdd;
            xauth.listener = new ChipSelectionListener(this);
            xauth.logger = analyticsLogger;
            PeopleKitWidget widget = new PeopleKitWidget(xauth);
            this.peopleKitWidget = widget;

            // Log how long it took from initialization until the chips view is bound.
            ElapsedTimer timer = widget.logger.getTimer("InitToBindView");
            timer.stop();
            ChipSession logger = widget.logger;
            // Builds an event of type 4 carrying a latency metric of type 11 and the logger's
            // phase as entry point, then logs it; the duration is the timer's elapsed microseconds
            // converted to milliseconds, so 1,500,000 becomes 1500.
            ProtoBuilder eventBuilder = PeopleKitEvent.DEFAULT_INSTANCE.createBuilder();
            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWriteInternal();
                eventBuilder.isBuilt = false;
            }
            PeopleKitEvent event = (PeopleKitEvent) eventBuilder.instance;
            event.eventType = 4;
            event.presentFields |= 1;
            ProtoBuilder latencyBuilder = LatencyMetric.DEFAULT_INSTANCE.createBuilder();
            if (latencyBuilder.isBuilt) {
                latencyBuilder.copyOnWriteInternal();
                latencyBuilder.isBuilt = false;
            }
            LatencyMetric latency = (LatencyMetric) latencyBuilder.instance;
            latency.metricType = 11;
            latency.presentFields |= 1;
            long elapsed = TimeUnit.MICROSECONDS.toMillis(timer.getElapsed());
            if (latencyBuilder.isBuilt) {
                latencyBuilder.copyOnWriteInternal();
                latencyBuilder.isBuilt = false;
            }
            LatencyMetric latencyWithDuration = (LatencyMetric) latencyBuilder.instance;
            latencyWithDuration.presentFields |= 2;
            latencyWithDuration.durationMs = elapsed;
            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWriteInternal();
                eventBuilder.isBuilt = false;
            }
            PeopleKitEvent eventWithLatency = (PeopleKitEvent) eventBuilder.instance;
            LatencyMetric builtLatency = (LatencyMetric) latencyBuilder.build();
            builtLatency.getClass();
            eventWithLatency.latency = builtLatency;
            eventWithLatency.presentFields |= 8;
            ProtoBuilder entryPointBuilder = EntryPointInfo.DEFAULT_INSTANCE.createBuilder();
            int entryPoint = widget.logger.getPhase();
            if (entryPointBuilder.isBuilt) {
                entryPointBuilder.copyOnWriteInternal();
                entryPointBuilder.isBuilt = false;
            }
            EntryPointInfo entryPointInfo = (EntryPointInfo) entryPointBuilder.instance;
            // The entry point is stored as phase minus one, so phase 1 is stored as 0, and a phase
            // of 0 throws NullPointerException before anything is stored.
            int entryPointValue = entryPoint - 1;
            if (entryPoint == 0) {
                throw null;
            }
            entryPointInfo.entryPoint = entryPointValue;
            entryPointInfo.presentFields |= 1;
            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWriteInternal();
                eventBuilder.isBuilt = false;
            }
            PeopleKitEvent eventWithEntryPoint = (PeopleKitEvent) eventBuilder.instance;
            EntryPointInfo builtEntryPoint = (EntryPointInfo) entryPointBuilder.build();
            builtEntryPoint.getClass();
            eventWithEntryPoint.entryPoint = builtEntryPoint;
            eventWithEntryPoint.presentFields = 2 | eventWithEntryPoint.presentFields;
            logger.logEvent((PeopleKitEvent) eventBuilder.build());
            // After logging, the widget's chip view replaces whatever the container held, and a
            // follow-up task is posted to the container's message queue.
            widget.logger.logSettings(-1, widget.settings);
            widget.container.removeAllViews();
            widget.container.addView(widget.chipController.rootView);
            widget.container.post(new WidgetPostLayoutTask(widget));

            PeopleKitWidget widgetCompat = this.peopleKitWidget;
            // Text, secondary-text, hint and background colors come from app resources, and the
            // remaining slots use their defaults.
            ColorSchemeBuilder schemeBuilder = ColorScheme2.builder();
            schemeBuilder.useDefaultPrimaryColor();
            schemeBuilder.useDefaultSecondaryColor();
            schemeBuilder.textColor = R.color.collaborators_text;
            schemeBuilder.secondaryTextColor = R.color.scheme_grey_dark;
            schemeBuilder.hintTextColor = R.color.collaborators_hint_text;
            schemeBuilder.useDefaultChipColor();
            schemeBuilder.iconColor = R.color.scheme_grey_dark;
            schemeBuilder.useDefaultDividerColor();
            schemeBuilder.useDefaultHighlightColor();
            schemeBuilder.useDefaultIconColor();
            schemeBuilder.backgroundColor = R.color.collaborators_background;
            schemeBuilder.useDefaultAvatarColor();
            schemeBuilder.useDefaultSelectedColor();
            schemeBuilder.useDefaultErrorColor();
            schemeBuilder.useDefaultStatusBarColor();
            ColorScheme2 colorScheme = schemeBuilder.build();
            widgetCompat.chipController.setColorScheme(colorScheme);

            // Header and divider are hidden only if the inflated layout contains them, hence the
            // null checks.
            View v1 = view.findViewById(R.id.header);
            if (v1 != null) {
                v1.setVisibility(8);
            }

            View v2 = view.findViewById(R.id.body_detail_divider);
            if (v2 != null) {
                v2.setVisibility(8);
            }

            inviteRow = view.findViewById(R.id.invite_row);
            inviteRow.setOnClickListener(this);
            addButton = view.findViewById(R.id.collaborator_add_button);
            addButton.setContentDescription(getResources().getString(R.string.project_collaborators_move, ""));
            addButton.setOnClickListener(this);
            permissionSwitch = (Switch) view.findViewById(R.id.permission_switch);
            collaboratorsEditableSwitch = (Switch) view.findViewById(R.id.collaborator_editable_toggle);
            toggleLabel = (TextView) view.findViewById(R.id.toggle_label);
            // The project message keeps its organisation's domain in createTime (ResultsFragment
            // shows it on the organisation slot).
            String creator = getProject().createTime;
            String organization = session.getAccountDasherDomain();
            // The organization toggle is offered only when the project domain and the account's
            // domain are both non-empty and match ignoring case; for example "example.com" against
            // "EXAMPLE.COM" matches, and the label shows "Example.com" after its first character
            // is title-cased.
            if (!TextUtils.isEmpty(creator) && !TextUtils.isEmpty(organization) && StringUtil.equalsIgnoreCase(creator, organization)) {
                creator = Character.toTitleCase(creator.charAt(0)) + creator.substring(1);
                message = getResources().getString(R.string.organization_viewable_toggle_label, creator);
                collaboratorsEditableSwitch.setText(message);
                collaboratorsEditableSwitch.setChecked(organizationViewable);
                collaboratorsEditableSwitch.setOnClickListener(this);
                toggleLabel.setText(organizationViewable
                        ? R.string.collaborator_anyone_can_edit_summary
                        : R.string.collaborator_anyone_can_view_summary);
            } else {
                // With no matching domain, the organization toggle is removed from the layout
                // entirely.
                collaboratorsEditableSwitch.setVisibility(View.GONE);
            }
        }

        // The collaborators list is set up whether or not selection is active; fixed size tells
        // RecyclerView its own size does not depend on the adapter's contents.
        RecyclerView collaborators = (RecyclerView) view.findViewById(R.id.project_collaborators);
        collaborators.setHasFixedSize(true);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        collaborators.setLayoutManager(layout);
        collaboratorsAdapter = new CollaboratorsAdapter(this);
        collaborators.setAdapter(collaboratorsAdapter);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is fetched here, after the view exists; sendInvitations and the
        // organization toggle read this field, so they rely on this method having run. Comment
        // updates are observed for the view's lifetime.
        this.viewModel = ViewModelUtil.get(ThreadViewModel.class, viewModelFactory, getViewModelOwner());
        this.viewModel.loadThread(getProject());
        this.viewModel.getComments().observe(getViewLifecycleOwner(), new InspectCallback(this, null));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // The pending-request flag is cleared for any code once the widget exists, but only code
        // 1234 is handled further; that case first records in shared preferences that the prompt
        // has been shown.
        PeopleKitWidget peopleKitWidget = this.peopleKitWidget;
        if (peopleKitWidget != null) {
            PermissionGate helper = peopleKitWidget.chipController.permissionHelper;
            helper.requestPending = false;
            switch (requestCode) {
                case 1234:
                    helper.context.getSharedPreferences("SHARED_PREFS_SENDKIT", 0).edit()
                            .putBoolean("PERMISSION_PROMPT_SHOWN_BEFORE", true).apply();
                    // A first result of PERMISSION_GRANTED (0) restarts autocomplete on every
                    // binding and reruns its search with the text already typed.
                    if (grantResults.length > 0 && grantResults[0] == 0) {
                        for (ChipInputBinding binding : helper.bindings) {
                            binding.inputController.autocomplete.start();
                            EditText editText = binding.inputController.editText;
                            if (editText != null) {
                                binding.searcher.setQuery(editText.getText().toString());
                            }
                        }
                        helper.logPermissionResult(PermissionEvent.GRANTED, false);
                        return;
                    }
                    // On denial, only bindings whose own permission state is not granted restart
                    // autocomplete, and the denial is logged with true only when no rationale
                    // should be shown.
                    for (ChipInputBinding binding : helper.bindings) {
                        if (!binding.permissionState.isGranted()) {
                            binding.inputController.autocomplete.start();
                        }
                    }
                    if (helper.shouldShowRationale()) {
                        helper.logPermissionResult(PermissionEvent.DENIED, false);
                        return;
                    }
                    helper.logPermissionResult(PermissionEvent.DENIED, true);
                    return;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Refreshes the add-button icon and the invite row's enabled state so they match the
        // restored permission level and chip selection.
        updatePermissionIcon();
        updateSendButton();

        publishEvent("collaborators", "CollaboratorsFragment");
    }

    @Override
    public final void onStop() {
        UiUtil.hideKeyboard(view);
        super.onStop();
    }

    @Override
    public final Tag getTimerEvent() {
        return TraceSections.COLLABORATORS_ON_CREATE;
    }

    /**
     * The invite row is enabled only while it is visible and at least one chip is selected; it is
     * left untouched when the widget or row is absent or hidden.
     */
    public final void updateSendButton() {
        if (peopleKitWidget != null) {
            if (inviteRow != null && inviteRow.getVisibility() == View.VISIBLE) {
                inviteRow.setEnabled(((PeopleKitSelection) peopleKitWidget.getSelection()).model.selectedChips.size() > 0);
            }
        }
    }

    public final void sendInvitations() {
        // Maps each selected chip to an email; the permission level and the permission switch
        // state are captured now and sent with every request.
        List selected = Iterables.transform(((PeopleKitSelection) peopleKitWidget.getSelection()).model.selectedChips, ChipEmailFunction.INSTANCE);
        ThreadViewModel viewModel = this.viewModel;
        PermissionLevel defaultPermissionLevel = permissionLevel;
        boolean inWorkApp1 = permissionSwitch.isChecked();

        CollaboratorsRepository repository = viewModel.appDependencies.fileSystem;
        ResultData result = new ResultData<>();
        CredentialsManager store = repository.repository;
        String projectId = repository.projectName;
        // The result starts as loading; with no emails it becomes a failure at once and no request
        // is made.
        result.setValue(Resource2.loading(1, null));
        Iterator iterator = selected.iterator();
        if (!iterator.hasNext()) {
            result.setValue(Resource2.failure(1, new IllegalArgumentException("Cannot create collaborators without a list of emails"), null));
        } else {
            // One createProjectFile call is made per email, and the calls are folded pairwise into
            // merged streams so a single subscriber sees them all; three emails a, b and c give
            // Merge(Merge(a, b), c).
            DeferredResult stream = store.credentials.createProjectFile(projectId, (String) iterator.next(), defaultPermissionLevel, inWorkApp1);
            while (iterator.hasNext()) {
                DeferredResult[] sources = {stream, store.credentials.createProjectFile(projectId, (String) iterator.next(), defaultPermissionLevel, inWorkApp1)};
                stream = new MergedAsyncStream<>(sources);
                StreamHooks.onAssembly();
            }
            // Results are delivered on the main thread to AddCollaboratorsSubscriber, which
            // receives the result holder observed just below.
            stream.observeOn(AppSchedulers.mainThread()).subscribe(new AddCollaboratorsSubscriber(repository, projectId, result));
        }

        result.observe(getViewLifecycleOwner(), new InspectCallback(this));
    }

    @Override
    public final void onClick(View view) {
        // The add button opens the permission popup, whose choices arrive in onMenuItemClick.
        if (view.getId() == R.id.collaborator_add_button) {
            PopupMenu permissionMenu = new PopupMenu(view.getContext(), view);
            permissionMenu.inflate(R.menu.permission_menu);
            permissionMenu.setOnMenuItemClickListener(this);
            permissionMenu.show();
        } else if (view.getId() == R.id.invite_row) {
            // Does nothing while no chips are selected.
            List selectedContacts = ((PeopleKitSelection) peopleKitWidget.getSelection()).model.selectedChips;
            if (!selectedContacts.isEmpty()) {
                String organization = getProject().createTime;
                if (!organization.isEmpty()) {
                    organization = '@' + organization;

                    Iterator iterator = selectedContacts.iterator();

                    while (iterator.hasNext()) {
                        ItemProto contact = (ItemProto) iterator.next();
                        if (!contact.value.endsWith(organization)) {
                            Resources res = getResources();
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
                            builder.setTitle(res.getString(R.string.invitation_confirmation_prompt));
                            builder.setMessage(res.getString(R.string.invitation_external_warning));
                            builder.setPositiveButton(R.string.alert_dialog_ok,
                                    new DialogClickListener(this));
                            builder.setNegativeButton(android.R.string.cancel, null);
                            builder.create().show();
                            return;
                        }
                    }
                }
                // Reached when the domain is empty or every chip matches it, so invitations go out
                // without a prompt.
                sendInvitations();
            }
        } else if (view.getId() == R.id.collaborator_editable_toggle) {
            // The summary label changes immediately, before the request completes; checked
            // requests VIEWER and unchecked FORBIDDEN as the project's organization-wide level.
            boolean isChecked = collaboratorsEditableSwitch.isChecked();
            toggleLabel.setText(isChecked
                    ? R.string.collaborator_anyone_can_edit_summary
                    : R.string.collaborator_anyone_can_view_summary);
            ThreadViewModel viewModel = this.viewModel;
            Project2 currentProject = getProject();
            PermissionLevel level = isChecked
                    ? PermissionLevel.VIEWER
                    : PermissionLevel.FORBIDDEN;
            ProjectStore repository = viewModel.projectStore;
            ResultData result = new ResultData<>();
            ProjectUpdateScheduler store = repository.notifier;
            result.setValue(Resource2.loading(1, null));
            // When the new projects API flag is on (findProject checks it), its empty result is used
            // instead of the remote call. Otherwise the call times out after 30000 ms, and either way results are
            // delivered on the main thread.
            ProjectApiClient client = store.credentialsManager.credentials;
            client.findProject(currentProject.name, level)
                    .unsubscribeOn(AppSchedulers.mainThread()).observeOn(AppSchedulers.mainThread())
                    .subscribe(new SetPermissionSubscriber(store, result));
            // AccessSwitchCallback receives the request's result together with the checked state
            // that was requested.
            result.observe(getViewLifecycleOwner(), new AccessSwitchCallback(this, isChecked));
        } else if (view.getId() == R.id.save_edit_button) {
            flushPendingWork();
        }

    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Any other item id leaves the level unchanged, but the icon is still refreshed and the
        // click is reported as handled.
        if (item.getItemId() == R.id.menu_permission_editor) {
            permissionLevel = PermissionLevel.EDITOR;
        } else if (item.getItemId() == R.id.menu_permission_viewer) {
            permissionLevel = PermissionLevel.VIEWER;
        }
        updatePermissionIcon();
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as the level's number, which onCreateView maps back with forNumber.
        outState.putInt(NEW_COLLABORATOR_PERMISSION, permissionLevel.getNumber());
        outState.putBoolean(COLLABORATORS_EDITABLE, selectionActive);
        outState.putBoolean(ORGANIZATION_VIEWABLE, organizationViewable);
        // The widget's state goes under keys built from its stateKeyPrefix: the selection model,
        // the data layer, a copy of the current chips in an ArrayList, and the id of the chip
        // input's EditText.
        if (peopleKitWidget != null) {
            String key = peopleKitWidget.stateKeyPrefix;
            outState.putParcelable(key.concat("PeopleKitSelectionModel"), peopleKitWidget.selectionModel);
            outState.putParcelable(key.concat("PeopleKitDataLayer"), peopleKitWidget.dataLayer);
            ArrayList infos = new ArrayList<>();
            for (int i = 0; i < peopleKitWidget.chipController.chips.size(); i++) {
                infos.add(peopleKitWidget.chipController.chips.get(i));
            }
            outState.putParcelableArrayList(key.concat("PeopleKitChipInfos"), infos);
            outState.putInt(key.concat("EditTextId"), peopleKitWidget.chipController.editText.getId());
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (peopleKitWidget != null) {
            // Stops the widget's data layer and clears its selection when the view is torn down;
            // the Bundle saved earlier still holds the chips for recreation.
            peopleKitWidget.dataLayer.stop();
            peopleKitWidget.selectionModel.clear();
        }
    }

}
