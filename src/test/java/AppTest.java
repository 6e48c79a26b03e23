/*
 * End-to-end tests that feed scripted keyboard lines into the console program and check what it
 * prints. Each test calls run, which swaps System.in and System.out for in-memory streams. It then
 * starts either App.main with its preloaded songs or a ConsoleInterface over a library the test
 * built, restores the real streams and returns the output with line endings normalized. Assertions
 * match menu texts, song listings, lyrics and counts of refusals, and some tests inspect the
 * library's playlists afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import musiclibrary.MusicLibrary;

import playlist.Playlist;

import song.Song;

import userinterface.ConsoleInterface;

/**
 * Drives the program as a user does: the typed lines go to System.in and what it prints is
 * returned. Every script ends with "4" so the main loop exits.
 */
class AppTest {

    /**
     * The prompt has no trailing newline, so whatever the program prints next appears on the same
     * line, as in "Enter an option: Enter a valid option".
     */
    private static final String MAIN_MENU = "1. Print library\n2. Add new song\n3. Go to playlists\n4. Exit\nEnter an option: ";

    /** Runs App.main when library is null, otherwise the console loop over that library. */
    private static String run(MusicLibrary library, String... lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The trailing newline ends the last typed line too, so the final "4" is read like every
        // other line.
        System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8)));
        // Autoflush pushes each write into the byte buffer, and UTF-8 matches the encoding used to
        // decode it below.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            if (library == null) App.main(new String[0]);
            else new ConsoleInterface(library).startApp();
        } finally {
            // Restoring in finally keeps later tests and JUnit's own output on the real console
            // even if the program throws.
            System.setIn(in);
            System.setOut(out);
        }
        // Replacing the platform separator lets the expected strings use "\n" on systems where
        // println writes "\r\n".
        return printed.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
    }

    @Test
    void startShowsTheMenuAndPrintsThePreloadedSongsInOrder() throws Exception {
        // "1" prints the library and "4" exits, so the output is the menu, four songs, the
        // separator, then the menu again.
        String printed = run(null, "1", "4");

        assertEquals(MAIN_MENU
                + "1. Aprender a quererte by Morat   Pop\n"
                + "2. Debi suponerlo by Morat   Pop\n"
                + "3. Acuerdate de mi by Morat   Pop\n"
                + "4. Simplemente pasan by Morat   Pop\n"
                + "******************************\n"
                + MAIN_MENU, printed);
    }

    @Test
    void printingAnEmptyLibraryAsksForASong() throws Exception {
        String printed = run(new MusicLibrary(), "1", "4");

        assertTrue(printed.contains("The library is empty. You should add a song!!!\n******************************\n"));
    }

    @Test
    void addedSongIsListedFifthAndPlaysItsLyrics() throws Exception {
        // The script adds a fifth song and prints the library, then creates playlist "Mine", adds
        // song 5, plays it, goes back twice and exits.
        String printed = run(null, "2", "Title", "Artist", "Genre", "The lyrics", "1",
                "3", "a", "Mine", "a", "5", "b", "c", "c", "4");

        // The four input prompts print back to back because none of them ends in a newline.
        assertTrue(printed.contains("Song title: Artist: Song genre: Lyrics: "));
        assertTrue(printed.contains("4. Simplemente pasan by Morat   Pop\n5. Title by Artist   Genre\n"));
        assertTrue(printed.contains("c) Go to playlists\nThe lyrics\n"));
    }

    @Test
    void playlistsMenuGoesBackToTheMainMenu() throws Exception {
        String printed = run(null, "3", "b", "4");

        assertTrue(printed.endsWith("a) Create new playlist\nb) Back\n" + MAIN_MENU));
    }

    @Test
    void createdPlaylistOpensAtOnceAndListsTheSongAddedByNumber() throws Exception {
        MusicLibrary library = new MusicLibrary();
        Song song = new Song("Song", "Artist", "Genre");
        library.addSong(song);

        // With one song in the library, "x" is not a number and "2" is past its end, so only "1"
        // adds a song.
        String printed = run(library, "3", "a", "Mine", "a", "x", "a", "1", "a", "2", "c", "c", "4");

        assertTrue(printed.contains("Playlist title: \nMine\na) Add song to playlist\n"));
        assertTrue(printed.contains("Selecciona una cancion: \nMine\n1.Song by Artist   Genre\na) Add song to playlist\n"));
        // Once a playlist exists the menu offers Select as b, and Back moves to c.
        assertTrue(printed.endsWith("a) Create new playlist\nb) Select a playlist\nc) Back\n" + MAIN_MENU));
        Playlist playlist = library.getPlaylists().get(0);
        assertEquals("Mine", playlist.getTitle());
        assertSame(song, playlist.getSongs().get(0));
        // Text and a number past the library's end add nothing and show the playlist menu again.
        assertEquals(1, playlist.getSongs().size());
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of matches: 2 here, for "x" and "2".
        assertEquals(2, printed.split("Selecciona una cancion: \nEnter a valid option\nMine\n", -1).length - 1);
    }

    @Test
    void playPrintsLyricsInPlaylistOrderOncePerEntry() throws Exception {
        // Songs 2, 1 and 2 are added, so playing prints three sets of lyrics, starting and ending
        // with the second song.
        String printed = run(null, "3", "a", "Mine", "a", "2", "a", "1", "a", "2", "b", "c", "c", "4");

        assertTrue(printed.contains("c) Go to playlists\nDe haber sabido que ese abrazo"));
        assertTrue(printed.contains("se iban a acabar...\nPara aprender a quererte\n"));
        assertTrue(printed.contains("mas sumas que restas...\nDe haber sabido que ese abrazo"));
        assertTrue(printed.contains("se iban a acabar...\nMine\n"));
    }

    @Test
    void selectedPlaylistOpensAndGoToPlaylistsReturnsToThePlaylistsMenu() throws Exception {
        // With two playlists, "x" and "3" are both refused at the selection list before "2" opens
        // Two.
        String printed = run(null, "3", "a", "One", "c", "a", "Two", "c", "b", "x", "3", "2", "c", "c", "4");

        assertTrue(printed.endsWith("1.One\n2.Two\nEnter a valid option\n1.One\n2.Two\nEnter a valid option\n1.One\n2.Two\nTwo\na) Add song to playlist\nb) Play songs\nc) Go to playlists\n"
                + "a) Create new playlist\nb) Select a playlist\nc) Back\n" + MAIN_MENU));
    }

    @Test
    void wrongOptionIsRefusedOnEachMenu() throws Exception {
        String printed = run(null, "x", "3", "x", "a", "Mine", "x", "c", "c", "4");

        // Exactly one refusal is expected from each of the three menus: main, playlists and the
        // opened playlist.
        assertEquals(3, printed.split("Enter a valid option\n", -1).length - 1);
        assertTrue(printed.contains("Enter an option: Enter a valid option\n" + MAIN_MENU));
        assertTrue(printed.contains("b) Back\nEnter a valid option\na) Create new playlist\n"));
        assertTrue(printed.contains("c) Go to playlists\nEnter a valid option\nMine\n"));
    }
}
