package board;

// Vị trí và hướng đặt của một con domino trên bàn.

public class TilePlacement {
    // Kích thước 1 ô
    public static float step;

    // Ranh giới chạy domino
    public static float minX, maxX;

    // Toạ độ vị trí domino
    public float posX;
    public float posY;

    private Facing facing;
    private Side side;

    // Hướng đặt của domino
    public Orientation orientation;

    /**
     * Used only as data carried to the new placement; next() and canTurn() never read it.
     */
    public int index; // gán từ ngoài vào

    public enum Orientation {Horizontal, Vertical}

    public enum Facing {Up, Down}

    public enum Side {Left, Right}

    // Create a tile placement at the given position and orientation.
    public TilePlacement(int index, float posX, float posY, Orientation orientation, Facing facing, Side side) {
        this.posX = posX;
        this.posY = posY;
        this.orientation = orientation;
        this.facing = facing;
        this.side = side;
        this.index = index;
    }

    /**
     * Each call builds a fresh placement one tile further along the chain; this one is never
     * changed.
     */
    public TilePlacement next(int index) {
        if (orientation == Orientation.Horizontal) {
            return nextHorizontal(index);
        } else {
            return nextVertical(index);
        }
    }

    private TilePlacement nextHorizontal(int index) {
        float nextX = 0, nextY = 0;
        if (side == Side.Left) {
            //tiếp tục hướng trái
            nextX = posX - step * 2;
            nextY = posY;
            // Two steps because a horizontal tile is two cells long; the turn only happens once
            // the next tile would pass minX.
            if (nextX >= minX) return new TilePlacement(index, nextX, nextY, Orientation.Horizontal, facing, side);

            //rẽ hướng mới
            if (facing == Facing.Up) {
                // A horizontal tile is 2 steps long and a vertical one 2 steps tall, so the
                // turning tile is shifted by 1.5 and 0.5 steps to sit at a right angle against the
                // last one, e.g. step 40 gives (-60, +20).
                nextX = posX - step * 1.5f;
                nextY = posY + step * 0.5f;
            }
            if (facing == Facing.Down) {
                nextX = posX - step * 0.5f;
                nextY = posY - step * 1.5f;
            }
        }

        if (side == Side.Right) {
            nextX = posX + step * 2;
            nextY = posY;
            if (nextX <= maxX) return new TilePlacement(index, nextX, nextY, Orientation.Horizontal, facing, side);

            // Hit right edge -> turn; place first vertical tile beside the last domino
            if (facing == Facing.Up) {
                nextX = posX + step * 0.5f;
                nextY = posY + step * 1.5f;
            }
            if (facing == Facing.Down) {
                nextX = posX + step * 1.5f;
                nextY = posY - step * 0.5f;
            }
        }

        // Reached only after an edge was hit; the side is kept, so nextVertical knows which way to
        // head back.
        return new TilePlacement(index, nextX, nextY, Orientation.Vertical, facing, side);
    }

    private TilePlacement nextVertical(int index) {
        float nextX = 0, nextY = 0;
        if (side == Side.Left) {
            //quay lại nằm ngang, đi tiếp sang phải
            if (facing == Facing.Up) {
                nextX = posX + step * 0.5f;
                nextY = posY + step * 1.5f;
            }
            if (facing == Facing.Down) {
                nextX = posX + step * 1.5f;
                nextY = posY - step * 0.5f;
            }
            // A vertical tile is always a single turning piece; the next one lies flat again and
            // runs the other way.
            return new TilePlacement(index, nextX, nextY, Orientation.Horizontal, facing, Side.Right);
        }

        if (side == Side.Right) {
            //quay lại nằm ngang, đi tiếp sang trái
            if (facing == Facing.Up) {
                nextX = posX - step * 1.5f;
                nextY = posY + step * 0.5f;
            }

            if (facing == Facing.Down) {
                nextX = posX - step * 0.5f;
                nextY = posY - step * 1.5f;
            }
            return new TilePlacement(index, nextX, nextY, Orientation.Horizontal, facing, Side.Left);
        }
        // Reached only if side is null.
        return null;
    }


    /**
     * Horizontal tiles report true only on the right run, vertical ones only when facing up.
     */
    public boolean canTurn() { //checks to see if currently placed tile allow re-orination
        if (orientation == Orientation.Horizontal) {
            if (facing == Facing.Up && side == Side.Right) return true;
            if (facing == Facing.Down && side == Side.Right) return true;
        } else {
            if (facing == Facing.Up && side == Side.Left) return true;
            if (facing == Facing.Up && side == Side.Right) return true;
        }
        return false;
    }

}
