/*
 * Turns a RawIteration into a DeferredResult that runs an UpdateVersionCall with the stored name.
 * Along the chain it passes TypeConverter.floatMatrix, the handler from createRetryHandler for the
 * apiClient, and 30000 milliseconds (30 seconds).
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class UpdateVersionWithTimeout implements Function2 {

	@Override
	public final Object apply(Object afsFile) {
		final RawIteration version=(RawIteration)afsFile;
		this.name.getClass();
		return DeferredResult.d(new UpdateVersionCall(service,version,this.name),ThreadPolicy.MISSING).v(TypeConverter.floatMatrix).z(service.createRetryHandler(service.apiClient)).F(30000L,TimeUnit.MILLISECONDS).E(Schedulers.b());
	}

	public UpdateVersionWithTimeout(DesignsService designsService, String name) {
		this.service=designsService;
		this.name=name;
	}

	private final DesignsService service;
	private final String name;
}
