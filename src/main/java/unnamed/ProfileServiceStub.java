package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Client side of the people service. It is itself a Channel: its calls go to the transport
 * channel it wraps, get the request context's deadline, and fill the attached CallMetadata.
 * The static helpers build the requests and turn a call's failure into a ResultException.
 */
public class ProfileServiceStub extends Channel {
    private static final ScheduledExecutorService DEADLINES = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "people-deadline");
        thread.setDaemon(true);
        return thread;
    });

    final Channel channel;
    final RequestContext context;
    final CallMetadata metadata;

    public ProfileServiceStub(Channel channel) {
        this(channel, null, null);
    }

    ProfileServiceStub(Channel channel, RequestContext context, CallMetadata metadata) {
        this.channel = channel;
        this.context = context;
        this.metadata = metadata;
    }

    @Override
    public final ClientCall newCall(MethodDescriptor method, CallOptions callOptions) {
        return channel.newCall(method, callOptions);
    }

    public final PeopleServiceStub withContext(RequestContext context) {
        return new PeopleServiceStub(channel, context, metadata);
    }

    /** A copy whose calls record their times in metadata (the option named CallMetadata.KEY). */
    public final PeopleServiceStub f(String key, CallMetadata metadata) {
        return new PeopleServiceStub(channel, context, metadata);
    }

    /** Sends one unary call; past the context's deadline the answer fails DEADLINE_EXCEEDED. */
    final <T> ListenableFuture<T> call(MethodDescriptor method, Object request) {
        SettableFuture<T> answer = SettableFuture.create();
        if (metadata != null) {
            metadata.sent();
        }
        ListenableFuture<T> sent = ApiCalls.futureUnaryCall(newCall(method, CallOptions.DEFAULT), request);
        Futures.addCallback(sent, new FutureCallback<T>() {
            @Override
            public void onSuccess(T result) {
                if (metadata != null) {
                    metadata.answered();
                }
                answer.set(result);
            }

            @Override
            public void onFailure(Throwable error) {
                answer.setException(error);
            }
        }, DirectExecutor.INSTANCE);
        if (context != null && context.deadline > 0) {
            DEADLINES.schedule(() -> answer.setException(new StatusRuntimeException(StatusCode.DEADLINE_EXCEEDED, "people call deadline passed")),
                context.deadline, TimeUnit.MILLISECONDS);
        }
        return answer;
    }

    /** The client part every people request carries. */
    static ResponseOptions options(RequestContext context) {
        MessageBuilder settingsBuilder = RequestSettings.DEFAULT_INSTANCE.createBuilder();
        RequestSettings settings = (RequestSettings) settingsBuilder.instance;
        if (context.packageName != null) {
            settings.packageName = context.packageName;
        }
        // A client without its own id is named by its config's category.
        if (context.clientId != null) {
            settings.clientId = context.clientId;
        } else if (context.clientConfig != null) {
            settings.clientId = context.clientConfig.category.name();
        }
        if (context.sessionInfo != null) {
            settings.sessionId = context.sessionInfo;
        }
        if (context.settings != null) {
            settings.affinityType = context.settings.affinityType.value;
        }
        if (context.accountKey != null && context.accountKey.accountName != null) {
            settings.accountName = context.accountKey.accountName;
        }
        MessageBuilder builder = ResponseOptions.DEFAULT_INSTANCE.createBuilder();
        ((ResponseOptions) builder.instance).requestOptions = (RequestSettings) settingsBuilder.build();
        return (ResponseOptions) builder.build();
    }

    public static ProfileRequest newRequest(StringList ids, RequestContext context) {
        MessageBuilder builder = ProfileRequest.DEFAULT_INSTANCE.createBuilder();
        ProfileRequest request = (ProfileRequest) builder.instance;
        request.options = options(context);
        request.ids = ids;
        return (ProfileRequest) builder.build();
    }

    /** The ListPeopleByKnownId request: the known ids and the field kind they are. */
    public static PersonBundle newPersonRequest(IdList ids, RequestContext context) {
        MessageBuilder builder = PersonBundle.DEFAULT_INSTANCE.createBuilder();
        PersonBundle request = (PersonBundle) builder.instance;
        request.responseOptions = options(context);
        request.fieldBits = ids.count;
        builder.H(ids.ids);
        return (PersonBundle) builder.build();
    }

    /** The ranked-targets (top-N) request: how many people to list, and who asks. */
    public static PersonFieldSet buildRequest(CountHolder count, RequestContext context) {
        MessageBuilder pageBuilder = PageRequest2.DEFAULT_INSTANCE.createBuilder();
        ((PageRequest2) pageBuilder.instance).pageSize = count.count;
        MessageBuilder builder = PersonFieldSet.DEFAULT_INSTANCE.createBuilder();
        PersonFieldSet request = (PersonFieldSet) builder.instance;
        request.photoField = (PageRequest2) pageBuilder.build();
        request.phoneField = options(context);
        return (PersonFieldSet) builder.build();
    }

    /** The answer, or a ResultException with the people status the call's failure maps to. */
    public static <T> inv<T> unwrapFuture(ListenableFuture<T> answer) {
        return Futures.catching(answer, StatusRuntimeException.class, e -> {
            throw toResultException(e);
        }, DirectExecutor.INSTANCE);
    }

    /** Waits for the answer; a failed call throws ResultException. */
    public static <T> T unwrapResponse(ListenableFuture<T> answer) {
        try {
            return answer.get();
        } catch (ExecutionException e) {
            throw toResultException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ResultException(14, "interrupted");
        }
    }

    // 12, 13, 14 and 7 are the statuses MetricCodeMapper reports as timeout, cancelled, interrupted
    // and offline; any other failure is 3.
    static ResultException toResultException(Throwable error) {
        int status = 3;
        if (error instanceof StatusRuntimeException) {
            StatusCode code = ((StatusRuntimeException) error).status.code;
            status = code == StatusCode.DEADLINE_EXCEEDED ? 12 : code == StatusCode.CANCELLED ? 13 : code == StatusCode.UNAVAILABLE ? 7 : 3;
        }
        return new ResultException(status, String.valueOf(error.getMessage()));
    }
}
