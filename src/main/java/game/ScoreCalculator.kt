package game

/**
 * Time bonus: 25 below 300000, one less for every further 25000, and 0 from 925000 on.
 */
fun Long.calculateTimeBonus(): Int {
    // Example: 350000 gives 25 - 50000/25000 = 23; 924999 gives 25 - 24 = 1.
    return if (this < 300000) {
        25
    } else if (this >= 925000) {
        0
    } else {
        (25 - (this - 300000) / 25000).toInt()
    }
}
