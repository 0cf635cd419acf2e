/*
 * Holds a list f of EquationRow entries with live count g, plus several scalar fields. a removes a
 * row, and b resets the scalars and empties the list by setting g to 0.
 */
package unnamed;

public final class cf {
	public float d;
	public int a = -1;
	public int b = -1;
	public int c = 0;
	public final float[] e = new float[6];
	EquationRow[] f = new EquationRow[8];
	int g = 0;
	public int h;

	/**
	 * Matches by reference and removes only the first hit. For example, with g = 3 and a match at
	 * 0, entries 1 and 2 move to 0 and 1 and g becomes 2; no match leaves everything unchanged.
	 */
	final void a(EquationRow equationRow) {
		for (int i = 0; i < g; i++) {
			if (f[i] == equationRow) {
				// shift the following entries down by one
				int newidx = 0;
				while (newidx < (g - i) - 1) {
					f[i + newidx] = f[i + 1 + newidx];
					newidx++;
				}
				g--;
				return;
			}
		}
	}

	public cf(int i) {
		h = i;
	}

	public final void b() {
		// b sets h to 5, not back to the constructor's value.
		h = 5;
		c = 0;
		a = -1;
		b = -1;
		d = 0.0f;
		g = 0;
	}

	@Override
	public final String toString() {
		return "null";
	}
}
