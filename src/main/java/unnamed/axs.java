package unnamed;

/** Options on their own, as a request manager keeps them for every load it starts. */
public class axs extends axk<axs> {
}
