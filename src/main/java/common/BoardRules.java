/*
 * Answers both board questions by a linear scan of one table of start and end pairs; a pair that
 * ends higher is a ladder, one that ends lower is a snake.
 */
package common;

/**
 * The board's ladders and snakes, each as the cell where it starts and the cell it leads to.
 */
public class BoardRules {
    private static final int[][] JUMPS = {
            // ladders
            {1, 38}, {4, 14}, {9, 31}, {21, 42}, {28, 84}, {36, 44}, {51, 67}, {71, 91},
            // snakes
            {16, 6}, {47, 26}, {49, 11}, {56, 53}, {62, 19}, {64, 60}, {87, 24}, {93, 73}, {95, 75}, {98, 78}};

    /** The cell that a snake or a ladder starting on this cell leads to, else the cell itself. */
    public static int getDestination(int cell) {
        for (int[] jump : JUMPS) {
            if (jump[0] == cell) {
                return jump[1];
            }
        }
        return cell;
    }

    /** 1 for a cell that a ladder leads to, 0 for any other. */
    public static int getCellType(int cell) {
        for (int[] jump : JUMPS) {
            // The end-above-start test leaves snake tails out: cell 6 ends the snake from 16, so
            // it gets 0.
            if (jump[1] == cell && jump[1] > jump[0]) {
                return 1;
            }
        }
        return 0;
    }
}
