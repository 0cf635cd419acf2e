/*
 * Builds the goal for a linear solver. Each solver variable's six coefficients are reset to a unit
 * vector at its kind, and variables with capacity 4 become goal rows. A goal row bound to an
 * equation adds its coefficients, scaled by that equation's values, to the equation's variables,
 * and is then zeroed.
 */
package unnamed;

import java.util.ArrayList;

public final class SolverGoal {
  public final ArrayList<SolverRow> goalRows = new ArrayList<>();

  public final void solveGoal(LinearSolver linearSolver) {
    goalRows.clear();
    // The loop starts at 1, so slot 0 of the cache is never reset or added.
    for (int i = 1; i < linearSolver.variableCount; i++) {
      SolverRow solverRow = linearSolver.cache.slots[i];
      int i2 = 0;
      while (i2 < 6) {
        solverRow.coefficients[i2] = 0.0f;
        i2++;
      }
      // The kind must lie within 0 to 5 to index the six coefficients.
      solverRow.coefficients[solverRow.kind] = 1.0f;
      if (solverRow.capacity == 4) {
        goalRows.add(solverRow);
      }
    }
    // The size is read once, so variables appended below are not expanded in this pass.
    int size = goalRows.size();
    for (int i3 = 0; i3 < size; i3++) {
      SolverRow solverRow2 = goalRows.get(i3);
      if (solverRow2.otherIndex != -1) {
        EquationRow linearSolver2 = linearSolver.rows[solverRow2.otherIndex];
        LinkedVariableMap linkedVariableMap = linearSolver2.variables;
        int size2 = linkedVariableMap.size;
        for (int i4 = 0; i4 < size2; i4++) {
          SolverRow variableAt = linkedVariableMap.getVariableAt(i4);
          if (variableAt != null) {
            float valueAt = linkedVariableMap.getValueAt(i4);
            for (int i5 = 0; i5 < 6; i5++) {
              // With goal coefficients [0,1,0,0,0,0] and an equation value of 2, the variable
              // gains 2 at index 1.
              variableAt.coefficients[i5] = variableAt.coefficients[i5] + (solverRow2.coefficients[i5] * valueAt);
            }
            // The containment check keeps each variable in the list at most once.
            if (!goalRows.contains(variableAt)) {
              goalRows.add(variableAt);
            }
          }
        }
        // The goal row is zeroed only after its weight has been passed on to every variable of the
        // equation.
        int i6 = 0;
        while (i6 < 6) {
          solverRow2.coefficients[i6] = 0.0f;
          i6++;
        }
      }
    }
  }

  @Override
  public final String toString() {
    // Produces "Goal: " followed, for each row, by the row's own text and its six coefficients in
    // brackets, for example [1.0, 0.0, 0.0, 0.0, 0.0, 0.0] with a trailing space.
    String string = "Goal: ";
    int size = goalRows.size();
    for (int i = 0; i < size; i++) {
      SolverRow solverRow = goalRows.get(i);
      String string2 = String.valueOf(string);
      String valueOf = String.valueOf(solverRow);
      String string3 = new StringBuilder(valueOf.length() + string2.length()).append(string2).append(valueOf).append("[").toString();
      for (int i2 = 0; i2 < 6; i2++) {
        String string4 = String.valueOf(string3);
        float f = solverRow.coefficients[i2];
        string3 = new StringBuilder(String.valueOf(string4).length() + 17).append(string4).append(f).toString();
        String string5 = String.valueOf(string3);
        string3 = (i2 < 5 ? new StringBuilder(String.valueOf(string5).length() + 2).append(string5).append(", ") : new StringBuilder(String.valueOf(string5).length() + 2).append(string5).append("] ")).toString();
      }
      String string6 = String.valueOf(string3);
      string = new StringBuilder(String.valueOf(string6).length() + 0).append(string6).toString();
    }
    return string;
  }
}
