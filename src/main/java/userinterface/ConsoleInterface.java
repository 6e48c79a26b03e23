/*
 * Runs a text menu over standard input for a shared music library: the main loop lists songs,
 * reads a new song, or enters the playlists menu. Each nested menu is its own while loop that
 * returns to its caller's loop on its back option, so the menus form a stack of main, playlists
 * and single playlist. Every read goes through one Scanner on System.in, a whole line at a time.
 * All changes go straight into the library's own lists, so later menus see them at once.
 */
package userinterface;

import java.util.ArrayList;
import java.util.Scanner;

import musiclibrary.MusicLibrary;

import playlist.Playlist;

import song.Song;

public class ConsoleInterface {

    private MusicLibrary musicLibrary;
    /**
     * This is the one reader for every prompt; using nextLine everywhere keeps each answer on its
     * own line, with no leftover newline between reads.
     */
    private Scanner sc;

    public ConsoleInterface(MusicLibrary musicLibrary) {
        this.musicLibrary = musicLibrary;
        sc = new Scanner(System.in);
    }

    public void startApp(){
        boolean exitApp = false;
        while(!exitApp){

            printMenu();

            String input = sc.nextLine();

            if(input.equals("1")) printLibrary();

            else if (input.equals("2")) addNewSong();

            else if (input.equals("4")) exitApp = true;

            else if (input.equals("3")) openPlaylistsMenu();

            else System.out.println("Enter a valid option");
        }
        // Closing the Scanner also closes System.in, so after exit no further console input can be
        // read in this process.
        sc.close();
    }

    private void printMenu(){

        System.out.println("1. Print library");
        System.out.println("2. Add new song");
        System.out.println("3. Go to playlists");
        System.out.println("4. Exit");
        System.out.print("Enter an option: ");
    }

    private void printLibrary(){

        ArrayList<Song> availableSongs = musicLibrary.getSongs();
        if(!availableSongs.isEmpty()){
            int i = 1;
            for(Song song : availableSongs){
                System.out.println(i + ". " + song);
                i++;
            }
        } else System.out.println("The library is empty. You should add a song!!!");
        System.out.println("******************************");
    }

    private void addNewSong(){
        System.out.print("Song title: ");
        String title = sc.nextLine();
        System.out.print("Artist: ");
        String artist = sc.nextLine();
        System.out.print("Song genre: ");
        String genre = sc.nextLine();
        System.out.print("Lyrics: ");
        String lyrics = sc.nextLine();

        Song newSong = new Song(title, artist, genre);
        newSong.setLyrics(lyrics);

        // Appends to the library's own list, with the same effect as addSong; any text, including
        // an empty line, is accepted for each field.
        musicLibrary.getSongs().add(newSong);
    }

    private void openPlaylistsMenu(){
        boolean shouldReturnToMainMenu = false;
        // This is the library's live list, so a playlist created inside the loop makes the next
        // menu print offer b and c.
        ArrayList<Playlist> availablePlaylists = musicLibrary.getPlaylists();
        while(!shouldReturnToMainMenu){
            printPlaylistsMenu(availablePlaylists);
            String input = sc.nextLine();

            if (input.equals("a")) createNewPlaylist(availablePlaylists);

            else if(!availablePlaylists.isEmpty() && input.equals("b")) selectPlaylistMenu(availablePlaylists);

            // "Back" is option c when playlists exist, otherwise option b
            else if ((!availablePlaylists.isEmpty() && input.equals("c")) || (availablePlaylists.isEmpty() && input.equals("b"))) shouldReturnToMainMenu = true;

            else System.out.println("Enter a valid option");
        }
    }

    private void printPlaylistsMenu(ArrayList<Playlist> availablePlaylists){

        System.out.println("a) Create new playlist");
        if (!availablePlaylists.isEmpty()) {
            System.out.println("b) Select a playlist");
            System.out.println("c) Back");
        } else System.out.println("b) Back");
       
    }

    private void createNewPlaylist(ArrayList<Playlist> availablePlaylists){
        System.out.println("Playlist title: ");
        String title = sc.nextLine();
        Playlist newPlaylist = new Playlist(title);
        // Registers the playlist before opening it, so it is listed even if no song is added;
        // choosing c in its menu returns to the playlists menu.
        musicLibrary.createPlaylist(newPlaylist);
        openPlaylistMenu(newPlaylist);
    }

    private void selectPlaylistMenu(ArrayList<Playlist> availablePlaylists){
        boolean goBack = false;
        // The loop ends only after a valid pick and that playlist's menu has been left; entering 0
        // gives index -1, which also asks again.
        while(!goBack){
            printPlaylists(availablePlaylists);
            // Input is 1-based as printed, so "2" picks index 1; non-numeric text or an
            // out-of-range number asks again.
            try {
                int playlistIndex = Integer.parseInt(sc.nextLine()) - 1;
                Playlist selectedPlaylist = availablePlaylists.get(playlistIndex);
                openPlaylistMenu(selectedPlaylist);
                goBack = true;
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                System.out.println("Enter a valid option");
            }
        }
    }

    private void printPlaylists(ArrayList<Playlist> availablePlaylists){
        // Numbers start at 1 to match the parsing in selectPlaylistMenu.
        int i = 1;
        for (Playlist playlist : availablePlaylists){
            System.out.println(i + "." + playlist);
            i++;
        }
    }

    private void openPlaylistMenu(Playlist playlist){
        boolean goBack = false;
        while(!goBack){
            // The playlist and its songs are reprinted on every pass, so a song just added shows
            // before the next choice.
            printPlaylist(playlist);

            System.out.println("a) Add song to playlist");
            System.out.println("b) Play songs");
            System.out.println("c) Go to playlists");
            String input = sc.nextLine();

            if(input.equals("a")){
                addSongToPlaylist(playlist);
            } else if (input.equals("b")){
                // Prints each song's lyrics in playlist order; an empty playlist prints nothing.
                playlist.play();
            } else if (input.equals("c")){
                goBack = true;
            } else System.out.println("Enter a valid option");
        }
    }

    private void printPlaylist(Playlist playlist){
        System.out.println(playlist.getTitle());
        int i = 1;
        for(Song song : playlist.getSongs()){
            System.out.println(i + "." + song);
            i++;
        }
    }

    private void addSongToPlaylist(Playlist playlist){
        // Reprints the whole library so the user can pick by the same numbers.
        this.printLibrary();
        System.out.println("\nSelecciona una cancion: ");
        // Numbers match the printLibrary listing, so "1" adds the first library song. The playlist
        // holds the same Song object as the library, so later changes to it show in both.
        // Non-numeric text or an out-of-range number adds nothing and shows the playlist menu again.
        try {
            int songIndex = Integer.parseInt(sc.nextLine())-1;
            Song selectedSong = musicLibrary.getSongs().get(songIndex);
            playlist.addSong(selectedSong);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            System.out.println("Enter a valid option");
        }
    }

}
