package unnamed;

import javax.inject.Provider;

/** A binding whose factory builds its value on each get(). */
public interface BindingFactory extends Provider<Object> {
}
