package unnamed;

import com.google.android.libraries.onegoogle.account.particle.AccountParticle;

/** Shows an account in an account particle: its disc, its name and its address. */
public final class ParticleAccountBinder<T> {
    private final AccountParticle<T> particle;
    private T account;

    /** The last two parts are optional ones that no caller sets; they are passed as null. */
    public ParticleAccountBinder(AccountParticle<T> particle, AccountImageConfig accountConverter, Object unsetA, Object unsetB) {
        this.particle = particle;
    }

    public final void a(T account) {
        this.account = account;
        particle.j.setAccount(account);
        String id = AccountImageConfig.getAccountId(account);
        String displayName = AccountImageConfig.getDisplayInfo(account);
        particle.k.setText(displayName != null ? displayName : id);
        particle.l.setText(id);
    }

    /** The shown account's address. */
    public final String b() {
        return AccountImageConfig.getAccountId(account);
    }
}
