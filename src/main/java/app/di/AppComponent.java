/*
 * Builds and wires the app's Dagger Hilt object graph: an application-wide component that caches
 * one instance of each shared binding, plus nested components for services, activity-retained
 * scopes, activities, fragments and view models that borrow those instances. Each cached binding
 * is a provider field filled in initProviders, where a SwitchingProvider maps an integer id to its
 * factory and DoubleCheck keeps the first result so later get() calls return it. Objects are
 * created lazily, on first get(). A factory method pulls its own dependencies through sibling
 * provider fields, so one request can build a whole chain of bindings. Child components reach the
 * shared instances through the AppComponent reference they hold, and view model components add
 * their own per-scope use case caches on top.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.about.AboutFragmentInjector;
import app.analytics.LogoQuizAnalytics;
import app.backend.NotificationsClient;
import app.backend.NotificationsService;
import datasource.AccomplishmentDataSource;
import datasource.LevelsXMLDataSource;
import datasource.ProgressDataProvider;
import datasource.SettingsDataSource;
import app.data.repository.NotificationsRepository;
import app.domain.FixLetterUseCase;
import app.domain.InitLetterBoardStateUseCase;
import app.domain.LoadLetterBoardStateUseCase;
import app.domain.MarkCorrectLettersSuccessUseCase;
import app.domain.MarkCorrectLettersUseCase;
import app.domain.RemoveLetterSuccessUseCase;
import app.domain.RemoveLetterUseCase;
import app.domain.SaveLetterBoardStateUseCase;
import app.domain.ShowHintUseCase;
import app.domain.ValidateAnswerUseCase;
import app.fcm.LqFirebaseMessagingServiceInjector;
import app.gallery.GalleryFragmentInjector;
import app.game.GameViewModelKey;
import app.guesser.GuesserFragmentInjector;
import app.belmetia.LetterBoardViewModelKey;
import app.level.LevelViewModelKey;
import app.levels.LevelsFragmentInjector;
import app.evvelia.LogoPageFragment;
import app.module.ContextModule;
import app.module.DataModule;
import app.module.ProvideAccomplishmentsProviderFactory;
import app.module.ProvideDispatcherFactory;
import app.module.ProvideFirebaseAnalyticsFactory;
import app.module.ProvideGameNavigationFactory;
import app.module.ProvideLevelNavigationFactory;
import app.module.ProvideLevelsXMLDataSourceFactory;
import app.module.ProvideLogoQuizAnalyticsFactory;
import app.module.ProvideLogoQuizNavigationFactory;
import app.module.ProvideNotificationsClientFactory;
import app.module.ProvideNotificationsServiceFactory;
import app.module.ProvideProgressDataProviderFactory;
import app.module.ProvideProgressPreferencesFactory;
import app.module.ProvideProgressRepositoryFactory;
import app.module.ProvideScoreTextSourceFactory;
import app.module.ProvideSettingsDataSourceFactory;
import app.module.ProvideSettingsPreferencesFactory;
import app.module.ProvideSettingsSourceFactory;
import app.module.ProvideSoundManagerFactory;
import app.navigation.GameNavigation;
import app.navigation.LevelNavigation;
import app.navigation.LogoQuizNavigation;
import app.preferences.PreferencesViewModelKey;
import app.preferences.PrefsFragmentInjector;
import domain.ProgressRepository;
import app.game.score.ScoreTextSource;
import domain.SettingsSource;
import app.score.ScoreCalculator;
import app.session.ProvideRemoveLetterUseCaseFactory;
import app.session.ProvideScoreCalculatorFactory;
import app.session.ProvideSaveLetterBoardStateUseCaseFactory;
import app.session.ScoreModule;
import app.session.ProvideMarkCorrectLettersUseCaseFactory;
import app.session.ProvideFixLetterUseCaseFactory;
import app.session.ProvideValidateAnswerUseCaseFactory;
import app.session.ProvideInitLetterBoardStateUseCaseFactory;
import app.session.UseCaseModule;
import app.session.ProvideLoadLetterBoardStateUseCaseFactory;
import app.session.ProvideShowHintUseCaseFactory;
import app.session.ProvideMarkCorrectLettersSuccessUseCaseFactory;
import app.session.ProvideRemoveLetterSuccessUseCaseFactory;
import app.sound.SoundManager;
import app.ui.LogoQuizViewModelKey;

import com.oblerio.lqlib.LqApp;
import com.oblerio.lqlib.fcm.LqFirebaseMessagingService;
import com.oblerio.lqlib.ui.LogoQuizViewModel;
import com.oblerio.lqlib.ui.MainActivity;
import com.oblerio.lqlib.ui.about.AboutFragment;
import com.oblerio.lqlib.ui.game.GameFragment;
import com.oblerio.lqlib.ui.game.GameViewModel;
import com.oblerio.lqlib.ui.game.level.LevelFragment;
import com.oblerio.lqlib.ui.game.level.LevelViewModel;
import com.oblerio.lqlib.ui.game.level.gallery.GalleryFragment;
import com.oblerio.lqlib.ui.game.level.guesser.GuesserFragment;
import com.oblerio.lqlib.ui.game.level.guesser.belmetia.LetterBoardViewModel;
import com.oblerio.lqlib.ui.game.levels.LevelsFragment;
import com.oblerio.lqlib.ui.preferences.PreferencesViewModel;
import com.oblerio.lqlib.ui.preferences.PrefsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-level component holding the four module instances and one lazily filled, cached
 * provider per shared binding; every child component built from it, directly or through a parent,
 * holds this same instance, so all child scopes read one set of singletons.
 */
public final class AppComponent extends AppSingletonComponent {
  /**
   * Supplies the application Context through provideContext to the preference, level, sound,
   * accomplishment and score text factories, and the Application through provideApplication to the
   * view model factory in ActivityCImpl.
   */
  private final ApplicationContextModule appModule;

  /**
   * Passed to most provide methods here, including the analytics, notifications, progress,
   * settings and sound factories.
   */
  private final ContextModule contextModule;

  /**
   * Read only by the three navigation cases (ids 6, 12 and 15) in the app-level SwitchingProvider.
   */
  private final DataModule dataModule;

  private final ScoreModule scoreModule;

  /**
   * Alias of this, handed to every app-level SwitchingProvider and child builder created here, so
   * all of them work on this one component's caches.
   */
  private final AppComponent self = this;

  /**
   * Cached FirebaseAnalytics (id 1), read only by newLogoQuizAnalytics, so it is first created
   * when LogoQuizAnalytics is first requested.
   */
  private Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * The one LogoQuizAnalytics instance shared by LevelViewModel, LogoQuizViewModel and the five
   * fragment injection methods in FragmentCImpl.
   */
  private Provider<LogoQuizAnalytics> logoQuizAnalyticsProvider;

  /**
   * This SharedPreferences (id 4) feeds ProgressDataProvider, while settingsPreferencesProvider
   * (id 11), of the same type, feeds SettingsDataSource; each keeps its own cached instance.
   */
  private Provider<SharedPreferences> progressPreferencesProvider;

  /**
   * Read twice while a ProgressRepository is built, once for ProgressDataProvider and once for the
   * repository itself; the cache makes both reads return one LevelsXMLDataSource.
   */
  private Provider<LevelsXMLDataSource> levelsXMLDataSourceProvider;

  private Provider<ProgressDataProvider> progressDataProvider;

  /**
   * Read by newScoreCalculator, six use case factories and four view models; all of them receive
   * this one cached instance.
   */
  private Provider<ProgressRepository> progressRepositoryProvider;

  private Provider<GameNavigation> gameNavigationProvider;

  /**
   * Reading this first also forces ProgressRepository to be built, because newScoreCalculator
   * pulls the repository; used by four use cases, GameViewModel and LevelViewModel.
   */
  private Provider<ScoreCalculator> scoreCalculatorProvider;

  /**
   * Shared by GameViewModel, LevelViewModel and the AccomplishmentDataSource factory.
   */
  private Provider<ScoreTextSource> scoreTextSourceProvider;

  private Provider<SharedPreferences> settingsPreferencesProvider;

  private Provider<SettingsDataSource> settingsDataSourceProvider;

  /**
   * Top of the settings chain: resolving id 9 builds SettingsDataSource (id 10), which in turn
   * builds the settings SharedPreferences (id 11).
   */
  private Provider<SettingsSource> settingsSourceProvider;

  private Provider<LevelNavigation> levelNavigationProvider;

  private Provider<SoundManager> soundManagerProvider;

  /**
   * Cached AccomplishmentDataSource (id 14), built from the application Context and the cached
   * ScoreTextSource; used by LevelViewModel and LogoQuizViewModel.
   */
  private Provider<AccomplishmentDataSource> accomplishmentsProvider;

  private Provider<LogoQuizNavigation> logoQuizNavigationProvider;

  private Provider<NotificationsClient> notificationsClientProvider;

  private Provider<NotificationsService> notificationsServiceProvider;

  /**
   * Shared by PreferencesViewModel and the messaging service injection in ServiceCImpl, so both
   * work with one repository object.
   */
  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  /**
   * Modules are stored before initProviders runs; the providers capture only self, and each module
   * is read later, when a factory method first runs.
   */
  private AppComponent(ApplicationContextModule appModuleParam,
      ContextModule contextModuleParam, ScoreModule scoreModuleParam,
      DataModule dataModuleParam) {
    this.appModule = appModuleParam;
    this.contextModule = contextModuleParam;
    this.dataModule = dataModuleParam;
    this.scoreModule = scoreModuleParam;
    initProviders(appModuleParam, contextModuleParam, scoreModuleParam, dataModuleParam);
  }

  /**
   * Entry point for building the graph; the caller must set appModule before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each call returns a new builder bound to this component; the service scopes it builds read
    // the shared notifications repository from here.
    return new ServiceCBuilder(self);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call yields a new builder, and each build() of it creates a fresh ActivityRetainedCImpl
    // with its own lifecycle object while sharing this component's singletons.
    return new ActivityRetainedCBuilder(self);
  }

  /**
   * Nothing is injected into LqApp from this graph; the method only fulfils the overridden
   * contract.
   */
  @Override
  public void injectApp(LqApp app) {
  }

  private LogoQuizAnalytics newLogoQuizAnalytics() {
    // Resolves FirebaseAnalytics through its cached provider, so the first call also creates the
    // FirebaseAnalytics instance (id 1).
    return ProvideLogoQuizAnalyticsFactory.provideLogoQuizAnalytics(contextModule, analyticsProvider.get());
  }

  /**
   * This factory and the settings preferences factory (newSettingsPreferences) both take the
   * application context, but they produce separate SharedPreferences bindings.
   */
  private SharedPreferences newProgressPreferences() {
    return ProvideProgressPreferencesFactory.provideProgressPreferences(contextModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
  }

  private NotificationsRepository newNotificationsRepository() {
    // Built with its constructor rather than through a module; resolving it first creates
    // NotificationsService (id 17) and, through that, NotificationsClient (id 18).
    return new NotificationsRepository(notificationsServiceProvider.get());
  }

  private NotificationsService newNotificationsService() {
    return ProvideNotificationsServiceFactory.provideNotificationsService(contextModule, notificationsClientProvider.get());
  }

  private ProgressDataProvider newProgressDataProvider() {
    // Needs both the progress SharedPreferences (id 4) and LevelsXMLDataSource (id 5); each is
    // created on its first read here and cached afterwards.
    return ProvideProgressDataProviderFactory.provideProgressDataProvider(contextModule, progressPreferencesProvider.get(), levelsXMLDataSourceProvider.get());
  }

  private ProgressRepository newProgressRepository() {
    // Example: the first progressRepositoryProvider.get() runs id 2 here;
    // progressDataProvider.get() runs id 3, which creates ids 4 and 5; the second
    // levelsXMLDataSourceProvider.get() on this line then returns the id 5 instance already
    // cached, so data provider and repository share one LevelsXMLDataSource.
    return ProvideProgressRepositoryFactory.provideProgressRepository(contextModule, progressDataProvider.get(), levelsXMLDataSourceProvider.get());
  }

  /**
   * This ScoreCalculator is built from the module assigned to the scoreModule field and wraps
   * the cached ProgressRepository.
   */
  private ScoreCalculator newScoreCalculator() {
    return ProvideScoreCalculatorFactory.wrap(scoreModule, progressRepositoryProvider.get());
  }

  private SettingsDataSource newSettingsDataSource() {
    return ProvideSettingsDataSourceFactory.provideSettingsDataSource(contextModule, settingsPreferencesProvider.get());
  }

  private SettingsSource newSettingsSource() {
    // Reading the cached SettingsDataSource may build the settings preferences first, so the first
    // SettingsSource request creates three objects in turn.
    return ProvideSettingsSourceFactory.provideSettingsSource(contextModule, settingsDataSourceProvider.get());
  }

  private SoundManager newSoundManager() {
    // Takes only the application Context, so creating the SoundManager triggers no other binding.
    return ProvideSoundManagerFactory.provideSoundManager(contextModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
  }

  private AccomplishmentDataSource newAccomplishmentDataSource() {
    // Resolving this also creates ScoreTextSource (id 8) if nothing has read it yet.
    return ProvideAccomplishmentsProviderFactory.provideAccomplishmentsProvider(contextModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule), scoreTextSourceProvider.get());
  }

  private SharedPreferences newSettingsPreferences() {
    return ProvideSettingsPreferencesFactory.provideSettingsPreferences(contextModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
  }

  private LevelsXMLDataSource newLevelsXMLDataSource() {
    // Depends on the application Context alone, so it can be the first object created in the
    // progress chain.
    return ProvideLevelsXMLDataSourceFactory.provideLevelsXMLDataSource(contextModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
  }

  private ScoreTextSource newScoreTextSource() {
    return ProvideScoreTextSourceFactory.provideScoreTextSource(contextModule, ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
  }

  /**
   * Only assigns fields; DoubleCheck.provider does not call get(), so nothing is built here and
   * the order of assignments does not decide what is created first.
   */
  private void initProviders(ApplicationContextModule appModuleParam,
      ContextModule contextModuleParam, ScoreModule scoreModuleParam,
      DataModule dataModuleParam) {

    // Each field is wrapped by DoubleCheck.provider, so its SwitchingProvider id is resolved once and
    // the result is reused for the life of this component. Providers must be assigned before any
    // get() runs, because the factory methods read sibling provider fields directly.
    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(self, 1));

    this.logoQuizAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<LogoQuizAnalytics>(self, 0));

    this.progressPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(self, 4));

    this.levelsXMLDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LevelsXMLDataSource>(self, 5));

    this.progressDataProvider = DoubleCheck.provider(new SwitchingProvider<ProgressDataProvider>(self, 3));

    // Ids do not follow field order: the repository is id 2 while its dependencies are ids 3 to 5,
    // and only the switch in SwitchingProvider ties each id to its factory.
    this.progressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProgressRepository>(self, 2));

    // The three navigation bindings (ids 6, 12 and 15) are built from dataModule with no other
    // dependencies.
    this.gameNavigationProvider = DoubleCheck.provider(new SwitchingProvider<GameNavigation>(self, 6));

    this.scoreCalculatorProvider = DoubleCheck.provider(new SwitchingProvider<ScoreCalculator>(self, 7));

    this.scoreTextSourceProvider = DoubleCheck.provider(new SwitchingProvider<ScoreTextSource>(self, 8));

    // Id 11 selects newSettingsPreferences and id 4 the progress preferences; swapping the two ids
    // would give each data source the other's preferences.
    this.settingsPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(self, 11));

    this.settingsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SettingsDataSource>(self, 10));

    this.settingsSourceProvider = DoubleCheck.provider(new SwitchingProvider<SettingsSource>(self, 9));

    this.levelNavigationProvider = DoubleCheck.provider(new SwitchingProvider<LevelNavigation>(self, 12));

    this.soundManagerProvider = DoubleCheck.provider(new SwitchingProvider<SoundManager>(self, 13));

    this.accomplishmentsProvider = DoubleCheck.provider(new SwitchingProvider<AccomplishmentDataSource>(self, 14));

    this.logoQuizNavigationProvider = DoubleCheck.provider(new SwitchingProvider<LogoQuizNavigation>(self, 15));

    // The provider with id 18 must be assigned before the NotificationsService provider (id 17) is
    // first resolved, since newNotificationsService reads notificationsClientProvider.
    this.notificationsClientProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsClient>(self, 18));

    this.notificationsServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsService>(self, 17));

    this.notificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsRepository>(self, 16));
  }

  /**
   * A new builder is created on each getHiltInternalFactoryFactory() call; the handle set last
   * before build() is the one the new view model component receives.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedCImpl activityRetainedComponentImpl;

    /**
     * Null until savedStateHandle is called; a null argument there fails at once through
     * checkNotNull.
     */
    private SavedStateHandle savedStateHandleHolder;

    private ViewModelCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @java.lang.Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * checkBuilderRequirement is called on the SavedStateHandle, so build() requires
     * savedStateHandle(handle) to have been called first. Each build creates its own UseCaseModule,
     * which means view model components never share their use cases.
     */
    @java.lang.Override
    public AppViewModelComponent build() {
      // With no handle set this throws IllegalStateException instead of building a component.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandle.class);
      return new ViewModelCImpl(appComponent, activityRetainedComponentImpl, new UseCaseModule(), savedStateHandleHolder);
    }
  }

  /**
   * This is the per-view-model scope. Its use cases wrap this component's own useCaseModule, and
   * their repository dependencies come from the app-level singletons in appComponent.
   */
  private static final class ViewModelCImpl extends AppViewModelComponent {
    private final AppComponent appComponent;

    private final ActivityRetainedCImpl activityRetainedComponentImpl;

    private final ViewModelCImpl self = this;

    /**
     * Every use case factory below wraps this instance, which is never shared with another
     * ViewModelCImpl.
     */
    private final UseCaseModule useCaseModule;

    /**
     * The ten use case providers are cached per ViewModelCImpl, so within one view model component
     * each use case exists once and is reused by every view model built there.
     */
    private Provider<InitLetterBoardStateUseCase> initLetterBoardUseCaseProvider;

    private Provider<LoadLetterBoardStateUseCase> loadLetterBoardStateUseCaseProvider;

    private Provider<SaveLetterBoardStateUseCase> saveLetterBoardStateUseCaseProvider;

    private Provider<ShowHintUseCase> showHintUseCaseProvider;

    private Provider<FixLetterUseCase> fixLetterUseCaseProvider;

    private Provider<MarkCorrectLettersUseCase> markCorrectLettersUseCaseProvider;

    private Provider<MarkCorrectLettersSuccessUseCase> markCorrectLettersSuccessUseCaseProvider;

    private Provider<RemoveLetterUseCase> removeLetterUseCaseProvider;

    private Provider<RemoveLetterSuccessUseCase> removeLetterSuccessUseCaseProvider;

    private Provider<ValidateAnswerUseCase> validateAnswerUseCaseProvider;

    /**
     * View model providers are not wrapped in DoubleCheck: every get() constructs a new view
     * model, though the use cases and singletons it receives are cached.
     */
    private Provider<GameViewModel> gameViewModelProvider;

    private Provider<LetterBoardViewModel> letterBoardViewModelProvider;

    private Provider<LevelViewModel> levelViewModelProvider;

    private Provider<LogoQuizViewModel> logoQuizViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    private ViewModelCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedComponentImpl, UseCaseModule useCaseModule,
        SavedStateHandle savedStateHandleHolderParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.useCaseModule = useCaseModule;


      initViewModels(useCaseModule, savedStateHandleHolderParam);
    }

    private FixLetterUseCase newFixLetterUseCase() {
      // Takes ProgressRepository and ScoreCalculator from the app component; the first such read
      // there may build the whole progress chain.
      return ProvideFixLetterUseCaseFactory.wrap(useCaseModule, appComponent.progressRepositoryProvider.get(), appComponent.scoreCalculatorProvider.get());
    }

    private MarkCorrectLettersUseCase newMarkCorrectLettersUseCase() {
      return ProvideMarkCorrectLettersUseCaseFactory.wrap(useCaseModule, appComponent.scoreCalculatorProvider.get());
    }

    private MarkCorrectLettersSuccessUseCase newMarkCorrectLettersSuccessUseCase() {
      // Reads saveLetterBoardStateUseCaseProvider of this same component, so the save use case
      // inside it is the same object LetterBoardViewModel receives.
      return ProvideMarkCorrectLettersSuccessUseCaseFactory.wrap(useCaseModule, appComponent.progressRepositoryProvider.get(), saveLetterBoardStateUseCaseProvider.get());
    }

    private RemoveLetterUseCase newRemoveLetterUseCase() {
      return ProvideRemoveLetterUseCaseFactory.wrap(useCaseModule, appComponent.scoreCalculatorProvider.get());
    }

    private RemoveLetterSuccessUseCase newRemoveLetterSuccessUseCase() {
      // Shares the cached SaveLetterBoardStateUseCase with newMarkCorrectLettersSuccessUseCase and
      // LetterBoardViewModel.
      return ProvideRemoveLetterSuccessUseCaseFactory.wrap(useCaseModule, appComponent.progressRepositoryProvider.get(), saveLetterBoardStateUseCaseProvider.get());
    }

    private GameViewModel newGameViewModel() {
      // Receives four app-wide singletons and no use case, so it does not touch this component's
      // use case caches.
      return new GameViewModel(appComponent.progressRepositoryProvider.get(), appComponent.gameNavigationProvider.get(), appComponent.scoreCalculatorProvider.get(), appComponent.scoreTextSourceProvider.get());
    }

    private LoadLetterBoardStateUseCase newLoadLetterBoardStateUseCase() {
      return ProvideLoadLetterBoardStateUseCaseFactory.wrap(useCaseModule, appComponent.progressRepositoryProvider.get());
    }

    private SaveLetterBoardStateUseCase newSaveLetterBoardStateUseCase() {
      return ProvideSaveLetterBoardStateUseCaseFactory.wrap(useCaseModule, appComponent.progressRepositoryProvider.get());
    }

    private ShowHintUseCase newShowHintUseCase() {
      return ProvideShowHintUseCaseFactory.wrap(useCaseModule, appComponent.progressRepositoryProvider.get(), appComponent.scoreCalculatorProvider.get());
    }

    private LetterBoardViewModel newLetterBoardViewModel() {
      // The dispatcher comes from a direct static call on each construction, not from a provider
      // field; the ten use cases come from this component's caches, so a second
      // LetterBoardViewModel from the same component gets the same use case objects.
      return new LetterBoardViewModel(ProvideDispatcherFactory.provideDispatcher(), initLetterBoardUseCaseProvider.get(), loadLetterBoardStateUseCaseProvider.get(), saveLetterBoardStateUseCaseProvider.get(), showHintUseCaseProvider.get(), fixLetterUseCaseProvider.get(), markCorrectLettersUseCaseProvider.get(), markCorrectLettersSuccessUseCaseProvider.get(), removeLetterUseCaseProvider.get(), removeLetterSuccessUseCaseProvider.get(), validateAnswerUseCaseProvider.get());
    }

    private LevelViewModel newLevelViewModel() {
      // Takes nine arguments: the dispatcher and eight app-wide cached singletons, with no use
      // case from this scope.
      return new LevelViewModel(ProvideDispatcherFactory.provideDispatcher(), appComponent.settingsSourceProvider.get(), appComponent.progressRepositoryProvider.get(), appComponent.logoQuizAnalyticsProvider.get(), appComponent.levelNavigationProvider.get(), appComponent.scoreTextSourceProvider.get(), appComponent.soundManagerProvider.get(), appComponent.accomplishmentsProvider.get(), appComponent.scoreCalculatorProvider.get());
    }

    private LogoQuizViewModel newLogoQuizViewModel() {
      return new LogoQuizViewModel(appComponent.progressRepositoryProvider.get(), appComponent.settingsSourceProvider.get(), appComponent.logoQuizNavigationProvider.get(), appComponent.accomplishmentsProvider.get(), appComponent.logoQuizAnalyticsProvider.get());
    }

    private PreferencesViewModel newPreferencesViewModel() {
      // Reading the notifications repository may also build NotificationsService and
      // NotificationsClient on first use.
      return new PreferencesViewModel(appComponent.progressRepositoryProvider.get(), appComponent.notificationsRepositoryProvider.get());
    }

    /**
     * Ids here refer to the switch in the nested SwitchingProvider, not the app-level one: 0, 1
     * and 12 to 14 are view models, 2 to 11 are use cases.
     */
    private void initViewModels(UseCaseModule useCaseModuleParam, SavedStateHandle savedStateHandleHolderParam) {
      this.gameViewModelProvider = new SwitchingProvider<GameViewModel>(appComponent, activityRetainedComponentImpl, self, 0);

      this.initLetterBoardUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<InitLetterBoardStateUseCase>(appComponent, activityRetainedComponentImpl, self, 2));

      this.loadLetterBoardStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LoadLetterBoardStateUseCase>(appComponent, activityRetainedComponentImpl, self, 3));

      this.saveLetterBoardStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SaveLetterBoardStateUseCase>(appComponent, activityRetainedComponentImpl, self, 4));

      this.showHintUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ShowHintUseCase>(appComponent, activityRetainedComponentImpl, self, 5));

      this.fixLetterUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<FixLetterUseCase>(appComponent, activityRetainedComponentImpl, self, 6));

      this.markCorrectLettersUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<MarkCorrectLettersUseCase>(appComponent, activityRetainedComponentImpl, self, 7));

      this.markCorrectLettersSuccessUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<MarkCorrectLettersSuccessUseCase>(appComponent, activityRetainedComponentImpl, self, 8));

      this.removeLetterUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RemoveLetterUseCase>(appComponent, activityRetainedComponentImpl, self, 9));

      this.removeLetterSuccessUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RemoveLetterSuccessUseCase>(appComponent, activityRetainedComponentImpl, self, 10));

      this.validateAnswerUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ValidateAnswerUseCase>(appComponent, activityRetainedComponentImpl, self, 11));

      this.letterBoardViewModelProvider = new SwitchingProvider<LetterBoardViewModel>(appComponent, activityRetainedComponentImpl, self, 1);

      this.levelViewModelProvider = new SwitchingProvider<LevelViewModel>(appComponent, activityRetainedComponentImpl, self, 12);

      this.logoQuizViewModelProvider = new SwitchingProvider<LogoQuizViewModel>(appComponent, activityRetainedComponentImpl, self, 13);

      this.preferencesViewModelProvider = new SwitchingProvider<PreferencesViewModel>(appComponent, activityRetainedComponentImpl, self, 14);
    }

    /**
     * These keys are the fully qualified class names of the five view models. They must stay in
     * step with the five keys returned by ActivityCImpl.getViewModelKeys, and the map is presized to
     * 5 entries.
     */
    @java.lang.Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Raw Provider casts let each typed provider sit in a map of Provider<ViewModel>; a
      // looked-up provider is uncached, so each get() on it builds a new view model.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(5).put("com.oblerio.lqlib.ui.game.GameViewModel", (Provider) gameViewModelProvider).put("com.oblerio.lqlib.ui.game.level.guesser.belmetia.LetterBoardViewModel", (Provider) letterBoardViewModelProvider).put("com.oblerio.lqlib.ui.game.level.LevelViewModel", (Provider) levelViewModelProvider).put("com.oblerio.lqlib.ui.LogoQuizViewModel", (Provider) logoQuizViewModelProvider).put("com.oblerio.lqlib.ui.preferences.PreferencesViewModel", (Provider) preferencesViewModelProvider).build();
    }

    /**
     * Same id dispatch as the app-level SwitchingProvider, but bound to one ViewModelCImpl, whose
     * factory methods and useCaseModule it reads.
     */
    @java.lang.SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityRetainedCImpl activityRetainedComponentImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponent appComponent,
          ActivityRetainedCImpl activityRetainedComponentImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @java.lang.Override
      public T get() {
        // An unknown id fails only when get() runs, not at construction, so a wrong id in
        // initViewModels shows up when that binding is first requested.
        switch (id) {
          case 0: // GameViewModel
          return (T) viewModelCImpl.newGameViewModel();

          case 1: // LetterBoardViewModel
          return (T) viewModelCImpl.newLetterBoardViewModel();

          case 2: // InitLetterBoardUseCase
          // Ids 2 and 11 build their use cases from useCaseModule alone, since they take no
          // repository or calculator.
          return (T) ProvideInitLetterBoardStateUseCaseFactory.wrap(viewModelCImpl.useCaseModule);

          case 3: // LoadLetterBoardStateUseCase
          return (T) viewModelCImpl.newLoadLetterBoardStateUseCase();

          case 4: // SaveLetterBoardStateUseCase
          return (T) viewModelCImpl.newSaveLetterBoardStateUseCase();

          case 5: // ShowHintUseCase
          return (T) viewModelCImpl.newShowHintUseCase();

          case 6: // FixLetterUseCase
          return (T) viewModelCImpl.newFixLetterUseCase();

          case 7: // MarkCorrectLettersUseCase
          return (T) viewModelCImpl.newMarkCorrectLettersUseCase();

          case 8: // MarkCorrectLettersSuccessUseCase
          return (T) viewModelCImpl.newMarkCorrectLettersSuccessUseCase();

          case 9: // RemoveLetterUseCase
          return (T) viewModelCImpl.newRemoveLetterUseCase();

          case 10: // RemoveLetterSuccessUseCase
          return (T) viewModelCImpl.newRemoveLetterSuccessUseCase();

          case 11: // ValidateAnswerUseCase
          return (T) ProvideValidateAnswerUseCaseFactory.wrap(viewModelCImpl.useCaseModule);

          case 12: // LevelViewModel
          return (T) viewModelCImpl.newLevelViewModel();

          case 13: // LogoQuizViewModel
          return (T) viewModelCImpl.newLogoQuizViewModel();

          case 14: // PreferencesViewModel
          return (T) viewModelCImpl.newPreferencesViewModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs no input, so build() has no precondition; each build creates a separate retained
   * component.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponent appComponent;

    private ActivityRetainedCBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @java.lang.Override
    public AppActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(appComponent);
    }
  }

  /**
   * Hilt's activity-retained scope; here it only owns a lifecycle object and hands out activity
   * builders that share its appComponent.
   */
  private static final class ActivityRetainedCImpl extends AppActivityRetainedComponent {
    private final AppComponent appComponent;

    private final ActivityRetainedCImpl self = this;

    private Provider<ActivityRetainedLifecycle> activityRetainedProvider;

    private ActivityRetainedCImpl(AppComponent appComponent) {
      this.appComponent = appComponent;

      initActivityRetained();
    }

    @java.lang.Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponent, self);
    }

    @java.lang.Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Cached through DoubleCheck, so every call on one retained component returns the same
      // lifecycle object.
      return activityRetainedProvider.get();
    }

    private void initActivityRetained() {
      this.activityRetainedProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponent, self, 0));
    }

    @java.lang.SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @java.lang.Override
      public T get() {
        // Only id 0 exists in this scope; any other id throws AssertionError.
        switch (id) {
          case 0: // ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final AppComponent appComponent;

    private Service service;

    private ServiceCBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @java.lang.Override
    public ServiceCBuilder service(Service service) {
      // A null service fails here through checkNotNull rather than later in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * checkBuilderRequirement is called on the service, so build() requires service(service) to
     * have been called first. The service instance is passed along but is not kept by ServiceCImpl.
     */
    @java.lang.Override
    public AppServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(appComponent, service);
    }
  }

  /**
   * Only LqFirebaseMessagingService is injected from this scope, and every value it gets comes
   * from the app component.
   */
  private static final class ServiceCImpl extends AppServiceComponent {
    private final AppComponent appComponent;

    private final ServiceCImpl self = this;

    private ServiceCImpl(AppComponent appComponent, Service serviceParam) {
      this.appComponent = appComponent;
    }

    @java.lang.Override
    public void injectLqFirebaseMessagingService(LqFirebaseMessagingService arg0) {
      injectMessagingService(arg0);
    }

    private LqFirebaseMessagingService injectMessagingService(LqFirebaseMessagingService instance) {
      // Sets the shared NotificationsRepository on the service; resolving it may build
      // NotificationsService and NotificationsClient first. The caller ignores the returned
      // instance.
      LqFirebaseMessagingServiceInjector.injectNotificationsRepository(instance, appComponent.notificationsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder and carries that activity component, which
   * fragment view model factories are obtained from.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedCImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedComponentImpl,
        ActivityCImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @java.lang.Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here through checkNotNull rather than in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * checkBuilderRequirement is called on the fragment, so build() requires fragment(fragment)
     * to have been called first.
     */
    @java.lang.Override
    public AppFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Fragment scope whose injected values all come from the app component, so every fragment here
   * gets the same LogoQuizAnalytics instance.
   */
  private static final class FragmentCImpl extends AppFragmentComponent {
    private final AppComponent appComponent;

    private final ActivityRetainedCImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityComponentImpl;

    private final FragmentCImpl self = this;

    private FragmentCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedComponentImpl,
        ActivityCImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    /**
     * GameFragment, LevelFragment and LogoPageFragment have no member bindings, so their inject
     * methods do nothing.
     */
    @java.lang.Override
    public void injectGameFragment(GameFragment arg0) {
    }

    @java.lang.Override
    public void injectLevelFragment(LevelFragment arg0) {
    }

    @java.lang.Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the owning activity component, so each call builds a new factory with a new
      // ViewModelCBuilder.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @java.lang.Override
    public void injectAboutFragment(AboutFragment arg0) {
      injectAbout(arg0);
    }

    @java.lang.Override
    public void injectLogoPageFragment(LogoPageFragment arg0) {
    }

    @java.lang.Override
    public void injectGuesserFragment(GuesserFragment arg0) {
      injectGuesser(arg0);
    }

    @java.lang.Override
    public void injectGalleryFragment(GalleryFragment arg0) {
      injectGallery(arg0);
    }

    @java.lang.Override
    public void injectPrefsFragment(PrefsFragment arg0) {
      injectPrefs(arg0);
    }

    @java.lang.Override
    public void injectLevelsFragment(LevelsFragment arg0) {
      injectLevels(arg0);
    }

    private GuesserFragment injectGuesser(GuesserFragment instance) {
      // Stores the app-wide LogoQuizAnalytics on the fragment through its injector; the About,
      // Levels, Prefs and Gallery methods below follow the same pattern.
      GuesserFragmentInjector.injectAnalytics(instance, appComponent.logoQuizAnalyticsProvider.get());
      return instance;
    }

    private AboutFragment injectAbout(AboutFragment instance) {
      AboutFragmentInjector.injectAnalytics(instance, appComponent.logoQuizAnalyticsProvider.get());
      return instance;
    }

    private LevelsFragment injectLevels(LevelsFragment instance) {
      LevelsFragmentInjector.injectAnalytics(instance, appComponent.logoQuizAnalyticsProvider.get());
      return instance;
    }

    private PrefsFragment injectPrefs(PrefsFragment instance) {
      PrefsFragmentInjector.injectAnalytics(instance, appComponent.logoQuizAnalyticsProvider.get());
      return instance;
    }

    private GalleryFragment injectGallery(GalleryFragment instance) {
      GalleryFragmentInjector.injectAnalytics(instance, appComponent.logoQuizAnalyticsProvider.get());
      return instance;
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedCImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @java.lang.Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here through checkNotNull rather than in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * checkBuilderRequirement is called on the activity, so build() requires activity(activity)
     * to have been called first.
     */
    @java.lang.Override
    public AppActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponent, activityRetainedComponentImpl, activity);
    }
  }

  private static final class ActivityCImpl extends AppActivityComponent {
    private final AppComponent appComponent;

    private final ActivityRetainedCImpl activityRetainedComponentImpl;

    private final ActivityCImpl self = this;

    private ActivityCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @java.lang.Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment builder gets this activity component, which is how fragment
      // getHiltInternalFactoryFactory calls reach the factory code below.
      return new FragmentCBuilder(appComponent, activityRetainedComponentImpl, self);
    }

    @java.lang.Override
    public void injectMainActivity(MainActivity arg0) {
    }

    /**
     * Each call creates a new ViewModelCBuilder. The fragment-level getHiltInternalFactoryFactory()
     * delegates here, so fragments and their activity obtain the same kind of factory.
     */
    @java.lang.Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the Application from appModule, the five allowed view model keys and a new
      // ViewModelCBuilder; the Hilt view model factory uses that builder to create a
      // ViewModelCImpl when it needs one.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), getViewModelKeys(), new ViewModelCBuilder(appComponent, activityRetainedComponentImpl));
    }

    // Keys of the view models that can be created through the view model component.
    public Set<String> getViewModelKeys() {
      // Presized to 5 entries; each key comes from a provide() call on its key class.
      return SetBuilder.<String>newSetBuilder(5).add(GameViewModelKey.provide()).add(LetterBoardViewModelKey.provide()).add(LevelViewModelKey.provide()).add(LogoQuizViewModelKey.provide()).add(PreferencesViewModelKey.provide()).build();
    }
  }

  /**
   * Only an appModule setter exists here, so the first build() always creates default
   * ContextModule, ScoreModule and DataModule; calling build() again on the same Builder reuses
   * those module objects but yields a new component with its own caches.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private DataModule dataModule;

    private ScoreModule scoreModule;

    private ApplicationContextModule appModule;

    private Builder() {
    }

    public Builder appModule(ApplicationContextModule appModule) {
      // A null module fails here through checkNotNull, before build() is reached.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * appModule is the only module the caller must supply: checkBuilderRequirement is called on it.
     * The other three modules fall back to default instances when they were not set.
     */
    public AppSingletonComponent build() {
      // Throws IllegalStateException when appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (contextModule == null) {
        this.contextModule = new ContextModule();
      }
      if (scoreModule == null) {
        this.scoreModule = new ScoreModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new AppComponent(appModule, contextModule, scoreModule, dataModule);
    }
  }

  /**
   * Maps each app-level id to its factory; get() runs the factory every time it is called, so
   * caching comes only from the DoubleCheck wrapper placed around every instance in initProviders.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponent appComponent;

    private final int id;

    SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @java.lang.SuppressWarnings("unchecked")
    @java.lang.Override
    public T get() {
      // Ids 1, 6, 12, 15 and 18 call module factories inline because they need only a module; the
      // others go through AppComponent methods that read sibling provider fields first.
      switch (id) {
        case 0: // LogoQuizAnalytics
        return (T) appComponent.newLogoQuizAnalytics();

        case 1: // FirebaseAnalytics
        return (T) ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appComponent.contextModule);

        case 2: // ProgressRepository
        return (T) appComponent.newProgressRepository();

        case 3: // ProgressDataProvider
        return (T) appComponent.newProgressDataProvider();

        case 4: // SharedPreferences
        // Cases 4 and 11 both return SharedPreferences; only the id separates the progress
        // preferences from the settings preferences.
        return (T) appComponent.newProgressPreferences();

        case 5: // LevelsXMLDataSource
        return (T) appComponent.newLevelsXMLDataSource();

        case 6: // GameNavigation
        return (T) ProvideGameNavigationFactory.provideGameNavigation(appComponent.dataModule);

        case 7: // ScoreCalculator
        return (T) appComponent.newScoreCalculator();

        case 8: // ScoreTextSource
        return (T) appComponent.newScoreTextSource();

        case 9: // SettingsSource
        return (T) appComponent.newSettingsSource();

        case 10: // SettingsDataSource
        return (T) appComponent.newSettingsDataSource();

        case 11: // SharedPreferences
        return (T) appComponent.newSettingsPreferences();

        case 12: // LevelNavigation
        return (T) ProvideLevelNavigationFactory.provideLevelNavigation(appComponent.dataModule);

        case 13: // SoundManager
        return (T) appComponent.newSoundManager();

        case 14: // AccomplishmentDataSource
        return (T) appComponent.newAccomplishmentDataSource();

        case 15: // LogoQuizNavigation
        return (T) ProvideLogoQuizNavigationFactory.provideLogoQuizNavigation(appComponent.dataModule);

        case 16: // NotificationsRepository
        return (T) appComponent.newNotificationsRepository();

        case 17: // NotificationsService
        return (T) appComponent.newNotificationsService();

        case 18: // NotificationsClient
        return (T) ProvideNotificationsClientFactory.provideNotificationsClient(appComponent.contextModule);

        // Reached only by an id missing from this switch; initProviders assigns ids 0 to 18, each
        // with a case above.
        default: throw new AssertionError(id);
      }
    }
  }
}
