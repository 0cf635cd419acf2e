/*
 * Subscriber that gathers every Collaborator2 passed to c into items. Both a and b write the whole
 * list through CommentStore.saveComments under name. a then reports success with the list to
 * observer. b instead reports failure carrying the throwable and whatever partial list was
 * collected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CommentCollector extends ktq<Collaborator2> {
	final CommentStore store;
	final String name;
	final x observer;

	final List<Collaborator2> items = new ArrayList<>();

	public CommentCollector(CommentStore commentStore, String str, x liveData) {
		store = commentStore;
		name = str;
		observer = liveData;
	}

	@Override
	public final void b(Throwable throwable) {
		CommentStore commentStore = store;
		commentStore.saveComments(items, name);
		x liveData = observer;
		liveData.g(Resource2.failure(1, throwable, items));
	}

	@Override
	public final void a() {
		CommentStore commentStore = store;
		commentStore.saveComments(items, name);
		x liveData = observer;
		liveData.g(Resource2.success(1, items));
	}

	@Override
	public final void c(Object o) {
		Collaborator2 collaborator = (Collaborator2) o;
		items.add(collaborator);
	}
}
