/*
 * Builds the full, ordered table of level settings: the constructor appends 200 Level entries to a
 * public list, so level n sits at index n - 1. Each entry fixes one level's speed, ball count,
 * obstacle count and three flags, all passed positionally to the Level constructor. Most rows come
 * in runs that reuse one layout at different speeds, which range from 0.005 up to 0.04, and 0.04
 * appears only in the last 20 levels. Nothing is computed: the table is written out literally and
 * built again for every new GameLevels.
 */
package sixbit.ir.game.childsetdot;

import java.util.ArrayList;
import java.util.List;

public class GameLevels {
    /**
     * Public and not final, so callers read levels straight from it; the constructor leaves it
     * with 200 entries, and adding or removing a row shifts the number of every later level.
     */
    public List<Level> gameLevels;

    /**
     * Level takes its arguments as halfOfCircle, rotateSpeed, ballToThrow, obstaclesNum,
     * rotateToward and reverseRotation; with three booleans in that list, swapping two of them
     * still compiles, so row edits must keep this order.
     */
    public GameLevels() {
        this.gameLevels = new ArrayList<>();

        // The float cast is required because 0.005 is a double literal and Level takes a float.
        // Writing 0.005f gives the same value. The first three blocks repeat one 20-row pattern of
        // balls, obstacles and flags and change only the speed: 0.005 here, 0.01 from level 21 and
        // 0.02 from level 41.
        gameLevels.add(new Level(false, (float) 0.005, 3, 2, false, false));
        // Levels 2 to 4 keep 3 balls and add one obstacle per level, from 3 up to 5.
        gameLevels.add(new Level(false, (float) 0.005, 3, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.005, 3, 4, false, false));
        gameLevels.add(new Level(false, (float) 0.005, 3, 5, false, false));
        // Level 5 first sets halfOfCircle, reusing the 3 balls and 4 obstacles of level 3; level 6
        // does the same with level 4's 5 obstacles.
        gameLevels.add(new Level(true, (float) 0.005, 3, 4, false, false));
        gameLevels.add(new Level(true, (float) 0.005, 3, 5, false, false));
        // Levels 7 to 10 hold obstacles at 3 and raise balls to 4, then 5; levels 8, 9 and 10 are
        // identical rows.
        gameLevels.add(new Level(false, (float) 0.005, 4, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.005, 5, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.005, 5, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.005, 5, 3, false, false));
        // Level 11 is the first with reverseRotation set, and it stays set in levels 12 and 13.
        gameLevels.add(new Level(false, (float) 0.005, 4, 2, false, true));
        gameLevels.add(new Level(false, (float) 0.005, 5, 2, false, true));
        gameLevels.add(new Level(false, (float) 0.005, 5, 3, false, true));
        // Level 14 has 6 balls, and levels 16 to 20 use 7 balls except the last, which drops to 4.
        gameLevels.add(new Level(false, (float) 0.005, 6, 2, false, false));
        gameLevels.add(new Level(false, (float) 0.005, 5, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.005, 7, 3, false, true));
        gameLevels.add(new Level(false, (float) 0.005, 7, 3, false, false));
        // Levels 18 and 19 share 7 balls and 3 obstacles with halfOfCircle set, and differ only in
        // reverseRotation.
        gameLevels.add(new Level(true, (float) 0.005, 7, 3, false, true));
        gameLevels.add(new Level(true, (float) 0.005, 7, 3, false, false));
        // Level 20 has 6 obstacles, the most of any row in levels 1 to 20.
        gameLevels.add(new Level(true, (float) 0.005, 4, 6, false, true));

        // Level 21 restarts the pattern at level 1's row, so level n + 20 matches level n in every
        // field but speed; a change to one row of the pattern has to be repeated in each copy to
        // keep them matched.
        gameLevels.add(new Level(false, (float) 0.01, 3, 2, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 3, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 3, 4, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 3, 5, false, false));
        gameLevels.add(new Level(true, (float) 0.01, 3, 4, false, false));
        gameLevels.add(new Level(true, (float) 0.01, 3, 5, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 4, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 5, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 5, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 5, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 4, 2, false, true));
        gameLevels.add(new Level(false, (float) 0.01, 5, 2, false, true));
        gameLevels.add(new Level(false, (float) 0.01, 5, 3, false, true));
        gameLevels.add(new Level(false, (float) 0.01, 6, 2, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 5, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 7, 3, false, true));
        gameLevels.add(new Level(false, (float) 0.01, 7, 3, false, false));
        gameLevels.add(new Level(true, (float) 0.01, 7, 3, false, true));
        gameLevels.add(new Level(true, (float) 0.01, 7, 3, false, false));
        gameLevels.add(new Level(true, (float) 0.01, 4, 6, false, true));

        // Levels 41 to 60 run the pattern at 0.02, four times the speed of levels 1 to 20.
        gameLevels.add(new Level(false, (float) 0.02, 3, 2, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 3, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 3, 4, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 3, 5, false, false));
        gameLevels.add(new Level(true, (float) 0.02, 3, 4, false, false));
        gameLevels.add(new Level(true, (float) 0.02, 3, 5, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 4, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 5, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 5, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 5, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 4, 2, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 5, 2, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 5, 3, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 6, 2, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 5, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 7, 3, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 7, 3, false, false));
        gameLevels.add(new Level(true, (float) 0.02, 7, 3, false, true));
        gameLevels.add(new Level(true, (float) 0.02, 7, 3, false, false));
        gameLevels.add(new Level(true, (float) 0.02, 4, 6, false, true));

        // Level 61 is the first with rotateToward set, and it stays set through level 90; levels
        // 61 to 70 otherwise equal levels 1 to 10.
        gameLevels.add(new Level(false, (float) 0.005, 3, 2, true, false));
        gameLevels.add(new Level(false, (float) 0.005, 3, 3, true, false));
        gameLevels.add(new Level(false, (float) 0.005, 3, 4, true, false));
        gameLevels.add(new Level(false, (float) 0.005, 3, 5, true, false));
        gameLevels.add(new Level(true, (float) 0.005, 3, 4, true, false));
        gameLevels.add(new Level(true, (float) 0.005, 3, 5, true, false));
        gameLevels.add(new Level(false, (float) 0.005, 4, 3, true, false));
        gameLevels.add(new Level(false, (float) 0.005, 5, 3, true, false));
        gameLevels.add(new Level(false, (float) 0.005, 5, 3, true, false));
        // Level 70 is the last row at 0.005; the next row switches to 0.01 while picking the
        // pattern up at its eleventh row.
        gameLevels.add(new Level(false, (float) 0.005, 5, 3, true, false));
        // The remaining ten rows of the opening pattern with rotateToward set, at 0.01 here and at
        // 0.02 from level 81.
        gameLevels.add(new Level(false, (float) 0.01, 4, 2, true, true));
        gameLevels.add(new Level(false, (float) 0.01, 5, 2, true, true));
        gameLevels.add(new Level(false, (float) 0.01, 5, 3, true, true));
        gameLevels.add(new Level(false, (float) 0.01, 6, 2, true, false));
        gameLevels.add(new Level(false, (float) 0.01, 5, 3, true, false));
        gameLevels.add(new Level(false, (float) 0.01, 7, 3, true, true));
        gameLevels.add(new Level(false, (float) 0.01, 7, 3, true, false));
        gameLevels.add(new Level(true, (float) 0.01, 7, 3, true, true));
        gameLevels.add(new Level(true, (float) 0.01, 7, 3, true, false));
        gameLevels.add(new Level(true, (float) 0.01, 4, 6, true, true));
        // Levels 81 to 90 equal levels 71 to 80 in every field but speed.
        gameLevels.add(new Level(false, (float) 0.02, 4, 2, true, true));
        gameLevels.add(new Level(false, (float) 0.02, 5, 2, true, true));
        gameLevels.add(new Level(false, (float) 0.02, 5, 3, true, true));
        gameLevels.add(new Level(false, (float) 0.02, 6, 2, true, false));
        gameLevels.add(new Level(false, (float) 0.02, 5, 3, true, false));
        gameLevels.add(new Level(false, (float) 0.02, 7, 3, true, true));
        gameLevels.add(new Level(false, (float) 0.02, 7, 3, true, false));
        gameLevels.add(new Level(true, (float) 0.02, 7, 3, true, true));
        gameLevels.add(new Level(true, (float) 0.02, 7, 3, true, false));
        // Level 90 is the last row with rotateToward set until level 151.
        gameLevels.add(new Level(true, (float) 0.02, 4, 6, true, true));

        // Ten larger layouts at speed 0.01, repeated unchanged from level 101 at 0.02.
        gameLevels.add(new Level(false, (float) 0.01, 10, 4, false, true));
        // In levels 91 to 97 balls plus obstacles is 14, as in 10 + 4, 5 + 9 and 7 + 7, while the
        // mix shifts from row to row.
        gameLevels.add(new Level(false, (float) 0.01, 5, 9, false, true));
        gameLevels.add(new Level(false, (float) 0.01, 6, 8, false, true));
        gameLevels.add(new Level(false, (float) 0.01, 7, 7, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 8, 6, false, false));
        gameLevels.add(new Level(false, (float) 0.01, 9, 5, false, true));
        gameLevels.add(new Level(false, (float) 0.01, 7, 7, false, true));
        // Levels 98 to 100 raise the total to 15, 15 and 16 and set halfOfCircle, as levels 18 to
        // 20 also do.
        gameLevels.add(new Level(true, (float) 0.01, 7, 8, false, true));
        gameLevels.add(new Level(true, (float) 0.01, 8, 7, false, false));
        gameLevels.add(new Level(true, (float) 0.01, 8, 8, false, true));
        // Levels 101 to 110 equal levels 91 to 100 in every field but speed.
        gameLevels.add(new Level(false, (float) 0.02, 10, 4, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 5, 9, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 6, 8, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 7, 7, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 8, 6, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 9, 5, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 7, 7, false, true));
        gameLevels.add(new Level(true, (float) 0.02, 7, 8, false, true));
        gameLevels.add(new Level(true, (float) 0.02, 8, 7, false, false));
        gameLevels.add(new Level(true, (float) 0.02, 8, 8, false, true));

        // Ten layouts at 0.015, repeated from level 121 at 0.02. Balls plus obstacles is 18 in
        // every row, for example 10 + 8, 9 + 9 or 3 + 15.
        gameLevels.add(new Level(false, (float) 0.015, 10, 8, false, true));
        gameLevels.add(new Level(false, (float) 0.015, 9, 9, false, true));
        gameLevels.add(new Level(false, (float) 0.015, 8, 10, false, true));
        gameLevels.add(new Level(false, (float) 0.015, 7, 11, false, false));
        gameLevels.add(new Level(false, (float) 0.015, 6, 12, false, false));
        // Level 116 jumps from 6 to 12 balls; balls then rise by one per level to 15 at level 119,
        // and level 120 flips this to 3 balls and 15 obstacles.
        gameLevels.add(new Level(false, (float) 0.015, 12, 6, false, true));
        gameLevels.add(new Level(false, (float) 0.015, 13, 5, false, true));
        gameLevels.add(new Level(true, (float) 0.015, 14, 4, false, true));
        gameLevels.add(new Level(true, (float) 0.015, 15, 3, false, false));
        gameLevels.add(new Level(true, (float) 0.015, 3, 15, false, true));
        // Levels 121 to 130 equal levels 111 to 120 in every field but speed.
        gameLevels.add(new Level(false, (float) 0.02, 10, 8, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 9, 9, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 8, 10, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 7, 11, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 6, 12, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 12, 6, false, true));
        gameLevels.add(new Level(false, (float) 0.02, 13, 5, false, true));
        gameLevels.add(new Level(true, (float) 0.02, 14, 4, false, true));
        gameLevels.add(new Level(true, (float) 0.02, 15, 3, false, false));
        gameLevels.add(new Level(true, (float) 0.02, 3, 15, false, true));

        // Levels 131 to 133 and 136 to 140 follow the shape of levels 111 to 120 with two more
        // pieces in each row, so balls plus obstacles is 20 there, as in 10 + 10 and 3 + 17.
        gameLevels.add(new Level(false, (float) 0.015, 10, 10, false, true));
        gameLevels.add(new Level(false, (float) 0.015, 9, 11, false, true));
        gameLevels.add(new Level(false, (float) 0.015, 8, 12, false, true));
        gameLevels.add(new Level(false, (float) 0.015, 7, 12, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 6, 12, false, true));
        gameLevels.add(new Level(false, (float) 0.015, 14, 6, false, true));
        gameLevels.add(new Level(false, (float) 0.015, 15, 5, false, true));
        gameLevels.add(new Level(true, (float) 0.015, 16, 4, false, true));
        gameLevels.add(new Level(true, (float) 0.015, 17, 3, false, false));
        gameLevels.add(new Level(true, (float) 0.015, 3, 17, false, true));
        // Levels 141 to 150 run at 0.03, the fastest speed so far, on smaller boards of 6 to 11
        // balls plus obstacles.
        gameLevels.add(new Level(false, (float) 0.03, 5, 5, false, true));
        gameLevels.add(new Level(false, (float) 0.03, 4, 6, false, true));
        gameLevels.add(new Level(false, (float) 0.03, 3, 7, false, true));
        gameLevels.add(new Level(false, (float) 0.03, 7, 3, false, false));
        gameLevels.add(new Level(false, (float) 0.03, 6, 4, false, false));
        gameLevels.add(new Level(false, (float) 0.03, 5, 6, false, true));
        gameLevels.add(new Level(false, (float) 0.03, 6, 5, false, true));
        gameLevels.add(new Level(true, (float) 0.03, 4, 4, false, true));
        gameLevels.add(new Level(true, (float) 0.03, 3, 3, false, false));
        gameLevels.add(new Level(true, (float) 0.03, 5, 6, false, true));

        // rotateToward is set only in the first five rows of this block. The rows from level 156
        // grow the board up to 10 balls and 11 obstacles.
        gameLevels.add(new Level(false, (float) 0.02, 4, 4, true, false));
        // Levels 151 to 160 drop back to 0.02 after the 0.03 run; in the first five, balls climb
        // from 4 to 8 while obstacles vary between 4 and 6.
        gameLevels.add(new Level(false, (float) 0.02, 5, 6, true, false));
        gameLevels.add(new Level(false, (float) 0.02, 6, 6, true, false));
        gameLevels.add(new Level(false, (float) 0.02, 7, 4, true, false));
        gameLevels.add(new Level(false, (float) 0.02, 8, 4, true, false));
        // In levels 156 to 160 balls and obstacles are equal or differ by one.
        gameLevels.add(new Level(false, (float) 0.02, 8, 8, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 9, 9, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 10, 10, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 9, 10, false, false));
        gameLevels.add(new Level(false, (float) 0.02, 10, 11, false, false));
        // Level 161 keeps level 160's 10 balls and 11 obstacles and raises speed to 0.025; the
        // same 10 + 11 layout recurs at levels 170, 171, 180, 181, 190 and 200, bracketing the
        // runs at 0.025, 0.03 and 0.04.
        gameLevels.add(new Level(false, (float) 0.025, 10, 11, false, false));
        // From here to level 169, balls plus obstacles stays at 19 while each row trades one
        // obstacle for one ball: 12 + 7, 13 + 6, down to 19 + 0. The same run repeats at 0.03 from
        // level 172 and at 0.04 from level 182.
        gameLevels.add(new Level(true, (float) 0.025, 12, 7, false, true));
        // Within each 19-piece run reverseRotation alternates, set on the 12 + 7 row and every
        // second row after it, and halfOfCircle is set only on the 12 + 7 row.
        gameLevels.add(new Level(false, (float) 0.025, 13, 6, false, false));
        gameLevels.add(new Level(false, (float) 0.025, 14, 5, false, true));
        gameLevels.add(new Level(false, (float) 0.025, 15, 4, false, false));
        gameLevels.add(new Level(false, (float) 0.025, 16, 3, false, true));
        gameLevels.add(new Level(false, (float) 0.025, 17, 2, false, false));
        gameLevels.add(new Level(false, (float) 0.025, 18, 1, false, true));
        // Level 169 is the first row with 0 obstacles; the same 19 + 0 row appears again at levels
        // 179, 189 and 199, and no other row has 0 obstacles.
        gameLevels.add(new Level(false, (float) 0.025, 19, 0, false, false));
        gameLevels.add(new Level(false, (float) 0.025, 10, 11, false, true));
        gameLevels.add(new Level(false, (float) 0.03, 10, 11, false, false));
        // Levels 172 to 179 equal levels 162 to 169 in every field but speed.
        gameLevels.add(new Level(true, (float) 0.03, 12, 7, false, true));
        gameLevels.add(new Level(false, (float) 0.03, 13, 6, false, false));
        gameLevels.add(new Level(false, (float) 0.03, 14, 5, false, true));
        gameLevels.add(new Level(false, (float) 0.03, 15, 4, false, false));
        gameLevels.add(new Level(false, (float) 0.03, 16, 3, false, true));
        gameLevels.add(new Level(false, (float) 0.03, 17, 2, false, false));
        gameLevels.add(new Level(false, (float) 0.03, 18, 1, false, true));
        gameLevels.add(new Level(false, (float) 0.03, 19, 0, false, false));
        // Level 180 matches level 170 apart from speed, ending the 0.03 run.
        gameLevels.add(new Level(false, (float) 0.03, 10, 11, false, true));

        // Levels 181 to 200 all run at 0.04, the highest speed in the list.
        gameLevels.add(new Level(false, (float) 0.04, 10, 11, false, false));
        // Levels 182 to 190 equal levels 172 to 180 in every field but speed.
        gameLevels.add(new Level(true, (float) 0.04, 12, 7, false, true));
        gameLevels.add(new Level(false, (float) 0.04, 13, 6, false, false));
        gameLevels.add(new Level(false, (float) 0.04, 14, 5, false, true));
        gameLevels.add(new Level(false, (float) 0.04, 15, 4, false, false));
        gameLevels.add(new Level(false, (float) 0.04, 16, 3, false, true));
        gameLevels.add(new Level(false, (float) 0.04, 17, 2, false, false));
        gameLevels.add(new Level(false, (float) 0.04, 18, 1, false, true));
        gameLevels.add(new Level(false, (float) 0.04, 19, 0, false, false));
        gameLevels.add(new Level(false, (float) 0.04, 10, 11, false, true));
        // In this last run rotateToward is set on every second row, starting here and ending at
        // level 199.
        gameLevels.add(new Level(false, (float) 0.04, 6, 11, true, false));
        // Level 192 is the only row of levels 191 to 200 with halfOfCircle set, and its 11 + 11 is
        // the largest balls plus obstacles total in the list; no row of this run sets
        // reverseRotation.
        gameLevels.add(new Level(true, (float) 0.04, 11, 11, false, false));
        gameLevels.add(new Level(false, (float) 0.04, 7, 10, true, false));
        // Between the rotateToward rows, levels 194 and 196 shrink the board to 10 + 4 and 11 + 3.
        gameLevels.add(new Level(false, (float) 0.04, 10, 4, false, false));
        gameLevels.add(new Level(false, (float) 0.04, 10, 5, true, false));
        gameLevels.add(new Level(false, (float) 0.04, 11, 3, false, false));
        // Levels 197 to 199 reuse the 17 + 2, 18 + 1 and 19 + 0 layouts of levels 167 to 169, now
        // at 0.04 with reverseRotation cleared and rotateToward set on 197 and 199.
        gameLevels.add(new Level(false, (float) 0.04, 17, 2, true, false));
        gameLevels.add(new Level(false, (float) 0.04, 18, 1, false, false));
        gameLevels.add(new Level(false, (float) 0.04, 19, 0, true, false));
        // Level 200, the last entry, sits at index 199.
        gameLevels.add(new Level(false, (float) 0.04, 10, 11, false, false));


    }
}
