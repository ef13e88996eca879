/*
 * Checks both lookups against the table, including cells that no pair touches.
 */
package common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BoardRulesTest {
    @Test
    public void laddersLeadUpSnakesLeadDownOtherCellsStay() {
        assertEquals(38, BoardRules.getDestination(1));
        assertEquals(91, BoardRules.getDestination(71));
        assertEquals(6, BoardRules.getDestination(16));
        assertEquals(78, BoardRules.getDestination(98));
        // Cells 50 and 100 start nothing, so they map to themselves.
        assertEquals(50, BoardRules.getDestination(50));
        assertEquals(100, BoardRules.getDestination(100));
    }

    @Test
    public void onlyTheTopOfALadderIsALadderCell() {
        assertEquals(1, BoardRules.getCellType(14));
        assertEquals(1, BoardRules.getCellType(84));
        // Cell 4 is a ladder's foot and 6 is a snake's tail; neither counts as a ladder cell.
        assertEquals(0, BoardRules.getCellType(4));
        assertEquals(0, BoardRules.getCellType(6));
        assertEquals(0, BoardRules.getCellType(100));
    }
}
