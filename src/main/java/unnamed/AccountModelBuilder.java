package unnamed;

import android.content.Context;

/** Makes an AccountModel like a given one, with the context (a) and menu contents (c) replaced. */
public final class AccountModelBuilder<T> {
    private final AccountModel<T> from;
    public Context a;
    public AccountMenuConfig c;

    public AccountModelBuilder(AccountModel<T> from) {
        this.from = from;
        this.a = from.context;
        this.c = from.c;
    }

    public final AccountModel<T> a() {
        AccountModel<T> model = new AccountModel<>();
        model.a = from.a;
        model.context = a;
        model.c = c;
        model.f = from.f;
        model.h = from.h;
        model.i = from.i;
        model.l = from.l;
        model.n = from.n;
        return model;
    }
}
